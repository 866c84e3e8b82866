/*
 * Returns a fresh VideoMeExtra from newExtra, the AppExtra hook of InitialApplication.
 */
package com.evvetra.videome;

import com.synenor.mainLib.app.AppExtra;
import com.synenor.mainLib.initial.InitialApplication;

public class ExtraApplication extends InitialApplication {

    @Override
    protected AppExtra newExtra() {
        return new VideoMeExtra();
    }
}
