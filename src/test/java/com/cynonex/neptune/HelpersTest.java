/*
 * Plain JUnit tests, without the Robolectric runner, for small helpers: the IMEI check digit, the
 * fast-click guard, loan rate formatting, the BytePayload serializer, WeakKeyRef equality and
 * PriorityScheduler ordering. Each test builds its own inputs. The only shared state is
 * NorepetHelper's static lastClickTime, which the fast-click test sets itself.
 */
package com.cynonex.neptune;

import com.cynonex.neptune.utils.CheckUtils;
import com.cynonex.neptune.utils.NorepetHelper;
import com.cynonex.neptune.utils.StringUtils;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.cache.BytePayload;
import app.cache.IndexedRecord;
import app.cache.PriorityScheduler;
import app.cache.WeakKeyRef;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The public helpers that need no Android. */
public class HelpersTest {

    @Test
    public void imeiCheckDigit() {
        // The last digit of the sample is its Luhn check digit: the doubled payload digits sum to
        // 52, so the check digit is 8. Changing it, or dropping or adding a digit, fails.
        assertTrue(CheckUtils.judgeCorrectImei("490154203237518"));
        assertFalse(CheckUtils.judgeCorrectImei("490154203237519"));
        assertFalse(CheckUtils.judgeCorrectImei("49015420323751"));
        assertFalse(CheckUtils.judgeCorrectImei("4901542032375180"));
    }

    @Test
    public void fastClickWindowIs800ms() {
        // The last tap is set exactly 800 ms ago. The first call is not fast and records the
        // current time, and the immediate second call falls inside the window. Moving the stamp
        // back 800 ms again lets the third call pass.
        NorepetHelper.lastClickTime = System.currentTimeMillis() - 800;
        assertFalse(NorepetHelper.isFastClick());
        assertTrue(NorepetHelper.isFastClick());
        NorepetHelper.lastClickTime -= 800;
        assertFalse(NorepetHelper.isFastClick());
    }

    @Test
    public void loanRateDisplay() {
        StringUtils strings = new StringUtils();
        // The value is divided by 100 with trailing zeros dropped: 123 gives 1.23 and 10 gives
        // 0.1. For 1.999 the result is 0.01, so digits past two places are cut rather than
        // rounded. Text that is not a number comes back unchanged.
        assertEquals("1.23", strings.get_loan_rate_display("123"));
        assertEquals("0.01", strings.get_loan_rate_display("1.999"));
        assertEquals("0.1", strings.get_loan_rate_display("10"));
        assertEquals("n/a", strings.get_loan_rate_display("n/a"));
    }

    @Test
    public void payloadRoundTripAndEmptyPayload() throws Exception {
        BytePayload.PayloadSerializer serializer = new BytePayload.PayloadSerializer();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        serializer.write(out, new BytePayload(new byte[]{7, -1, 0, 42}));
        // A 40000-byte payload with a nonzero last byte checks a long length and that the tail
        // survives.
        byte[] large = new byte[40000];
        large[39999] = 9;
        serializer.write(out, new BytePayload(large));
        serializer.write(out, new BytePayload(new byte[0]));
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        assertArrayEquals(new byte[]{7, -1, 0, 42}, ((BytePayload) serializer.read(in)).data);
        assertArrayEquals(large, ((BytePayload) serializer.read(in)).data);
        // The empty payload reads back as null, not as an empty BytePayload.
        assertNull(serializer.read(in));
    }

    @Test
    public void weakKeyRefComparesByReferent() {
        // new String gives distinct objects, so equality has to come from the referents' equals,
        // not identity.
        String key = new String("product-7");
        WeakKeyRef<String> ref = new WeakKeyRef<>(key);
        assertEquals(ref, new WeakKeyRef<>(new String("product-7")));
        assertEquals(key.hashCode(), ref.hashCode());
        // A WeakKeyRef also equals a bare referent of equal value.
        assertTrue(ref.equals("product-7"));
        assertNotEquals(ref, new WeakKeyRef<>("product-8"));

        WeakKeyRef<String> cleared = new WeakKeyRef<>(new String("product-7"));
        // After clear() the ref no longer equals one holding null; it equals only itself.
        cleared.clear();
        assertNotEquals(cleared, new WeakKeyRef<String>(null));
        assertEquals(cleared, cleared);
    }

    @Test
    public void schedulerRunsHigherPriorityFirstOnceBusy() throws Exception {
        PriorityScheduler scheduler = new PriorityScheduler();
        CountDownLatch release = new CountDownLatch(1);
        List<Integer> order = new ArrayList<>();
        // The first record blocks on the latch and keeps the worker busy, so the next three queue
        // up. Once released they run highest priority first, giving 0, 5, 3, 1.
        scheduler.execute(record(0, order, release));
        for (int priority : new int[]{1, 5, 3}) scheduler.execute(record(priority, order, null));
        release.countDown();
        scheduler.shutdown();
        // shutdown lets the queued records finish, and awaitTermination waits up to 10 seconds for
        // them.
        assertTrue(scheduler.awaitTermination(10, TimeUnit.SECONDS));
        assertEquals(List.of(0, 5, 3, 1), order);
    }

    private static IndexedRecord record(int priority, List<Integer> order, CountDownLatch wait) {
        IndexedRecord record = new IndexedRecord() {
            @Override
            public void run() {
                try {
                    if (wait != null) wait.await();
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
                order.add(priority);
            }
        };
        record.priority = priority;
        return record;
    }
}
