package com.ixrotix.panda.android.lib.share.base.entity;

/**
 * A share error: the text shown to the user and the description written to the log.
 */
public interface IShareError {

    String getLogMessage();

    String getShowMessage();
}
