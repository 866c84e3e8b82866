/*
 * Robolectric test checking that the manifest's application is ExtraApplication and that its
 * onCreate installed a VideoMeExtra reporting the app icon mipmap.
 */
package com.evvetra.videome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.synenor.mainLib.initial.InitialApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationFromManifestKeepsTheExtra() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ExtraApplication);
        assertTrue(InitialApplication.getExtra() instanceof VideoMeExtra);
        assertEquals(R.mipmap.app_icon, InitialApplication.getExtra().getIconId());
    }
}
