package com.belmero.pathogen.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest {

    @Test
    public void firstStartShowsTheLicenseAgreement() {
        Driver.start();
        assertTrue(Driver.current() instanceof LicenseScreen);
        assertEquals("End User License Agreement (EULA)", Driver.title());
        assertTrue(Driver.texts().indexOf("PLEASE READ THE ENTIRE DOCUMENT") >= 0);
    }
}
