/*
 * Robolectric tests of the application's start-up. The first checks that App.getApp() is the
 * running application, that the weike list starts empty and that a "RegistrationID" value has been
 * stored. The second checks that the stored "BluetoothPen" value decides which pen implementation
 * PenSDK holds and that the choice is written to pen_type.
 */
package com.ld.xhbtea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.abcpen.pen.plugin.abcpen.ABCPenSDK;
import com.abcpen.pen.plugin.ngpen.UGPenSDK;
import com.abcpen.sdk.pen.PenSDK;
import com.ld.xhbtea.mo.PenType;
import com.ld.xhbtea.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private int storedPenType(Context context) {
        // Reads the same file and key that SharePreferencesUtil.setPenType writes, and gives 0
        // when nothing is stored.
        return context.getSharedPreferences("pen_setting", Context.MODE_PRIVATE).getInt("pen_type", 0);
    }

    @Test
    public void startOpensDatabaseAndStoresRegistrationId() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getApp());
        assertTrue(App.getAllWeikeMo().isEmpty());
        assertFalse(Utils.getValue(app, "RegistrationID").isEmpty());
    }

    @Test
    public void storedPenChoiceSelectsThePenAtStart() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Before any "BluetoothPen" value exists, start-up selects the ABC pen.
        assertSame(ABCPenSDK.getInstance(), PenSDK.getInstance().getPenImpl());
        assertEquals(PenType.ABC_PEN.value(), storedPenType(app));

        Utils.putValue(app, "BluetoothPen", "2");
        // onCreate is called again by hand so start-up rereads the stored "2".
        app.onCreate();
        assertSame(UGPenSDK.getInstance(), PenSDK.getInstance().getPenImpl());
        assertEquals(PenType.UG_PEN.value(), storedPenType(app));
    }
}
