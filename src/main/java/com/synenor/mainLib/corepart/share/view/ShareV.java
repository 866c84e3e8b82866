/*
 * Declares six no-argument void actions for a view implementation to provide.
 */
package com.synenor.mainLib.corepart.share.view;

public interface ShareV {
    void faceBookShare();

    void instagramShare();

    void doubt();

    void back();

    void share();

    void turnOut();
}
