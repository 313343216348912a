/*
 * Callback contract that receives a Notification holder; callers fill its key and untyped payload
 * fields.
 */
package com.ld.xhbtea.receiver;

/**主要用于监听推送的消息通知**/
public interface NotificationListener
{

	boolean onNotification(Notification notification);
	
	/**监听*/
	public static class Notification
	{
		public String key;
		public Object object;
        public int arg1;
        public int arg;
        public int arg2;
		public Object object1;
	}
}
