/*
 * Runs three date-conversion helpers with the JVM default zone set to a Pacific zone, and expects
 * each to return the input's calendar day unchanged as M/d/yyyy.
 */
package com.mobile.vioc.stores;

import static org.junit.Assert.assertEquals;

import com.mobile.vioc.AppTestRunner;
import com.mobile.vioc.ui.adapter.CouponDetailsAdapter;
import com.mobile.vioc.ui.adapter.CouponsDetailsAdapter;
import com.mobile.vioc.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.TimeZone;

/** Coupon expiry dates are Eastern dates: a device west of Eastern time shows the same day. */
@RunWith(AppTestRunner.class)
public class CouponExpiryTest {

    @Test
    public void expiryDatesKeepTheirDayWestOfEastern() throws Exception {
        TimeZone deviceZone = TimeZone.getDefault();
        // The default zone is global JVM state. The previous zone is saved and restored in
        // finally, so a failing assertion cannot leak the change into other tests.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            assertEquals("12/31/2030", CommonUtils.convertAnotherDate("12-31-2030", "MM-dd-yyyy", "M/d/yyyy"));
            assertEquals("12/31/2030", CouponDetailsAdapter.convertDate("2030-12-31T00:00:00", "yyyy-MM-dd'T'HH:mm:ss", "M/d/yyyy"));
            assertEquals("12/31/2030", CouponsDetailsAdapter.convertDate("2030-12-31T00:00:00", "yyyy-MM-dd'T'HH:mm:ss", "M/d/yyyy"));
        } finally {
            TimeZone.setDefault(deviceZone);
        }
    }
}
