/*
 * Checks the pen settings screen. Choosing a pen writes the choice to three places: the
 * BluetoothPen value, the pen_setting preferences and the implementation PenSDK holds. Reopening
 * the screen shows the stored choice. The test picks one pen, leaves and reopens the screen, then
 * switches to the other pen.
 */
package com.ld.xhbtea.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import com.abcpen.pen.plugin.abcpen.ABCPenSDK;
import com.abcpen.pen.plugin.ngpen.UGPenSDK;
import com.abcpen.sdk.pen.PenSDK;
import com.ld.xhbtea.R;
import com.ld.xhbtea.Session;
import com.ld.xhbtea.mo.PenType;
import com.ld.xhbtea.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.Phone;

@RunWith(RobolectricTestRunner.class)
public class DCBSZActivityTest {

    private final Phone phone = new Phone();

    /**
     * Returns the resource ID that the first matching ImageView's drawable was made from, so a
     * check mark can be compared with R.drawable values.
     */
    private int mark(String idName) {
        return shadowOf(((ImageView) phone.view(idName, 1)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void choosingAPenStoresItAndShowsItsMark() {
        Context app = Session.logIn();
        phone.launch().tap("rl_mine").tap("rl_setting").tap("tv_settings_pen");
        assertTrue(phone.top() instanceof DCBSZActivity);
        phone.tap("iv_bsznbed");
        assertEquals("2", Utils.getValue(app, "BluetoothPen"));
        assertEquals(PenType.UG_PEN.value(), app.getSharedPreferences("pen_setting", Context.MODE_PRIVATE).getInt("pen_type", 0));
        assertSame(UGPenSDK.getInstance(), PenSDK.getInstance().getPenImpl());

        phone.tap("rl_dcbsz_back").tap("tv_settings_pen");
        // Reopening reads the stored choice back: the chosen pen gets btcheck and the other pen
        // gets btoncheck.
        assertEquals(R.drawable.btcheck, mark("iv_bsznbed"));
        assertEquals(R.drawable.btoncheck, mark("iv_zndcb"));
        phone.tap("iv_zndcb");
        assertEquals("1", Utils.getValue(app, "BluetoothPen"));
        assertSame(ABCPenSDK.getInstance(), PenSDK.getInstance().getPenImpl());
        assertEquals(R.drawable.btcheck, mark("iv_zndcb"));
    }
}
