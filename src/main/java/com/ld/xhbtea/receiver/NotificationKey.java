/*
 * Holds the key string under which unread-count notifications are posted.
 */
package com.ld.xhbtea.receiver;

/**
 * @用处:新消息键
 */
public class NotificationKey {
    public static final String xxNum = "tz_xx_num";
}
