package com.zalratra.walc;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.Manifest;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.experimental.LazyApplication;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsToHome() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName("com.walcinc.walc", HomeActivity.class.getName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.findViewById(com.walcinc.walc.R.id.button_where).isShown());
    }
}
