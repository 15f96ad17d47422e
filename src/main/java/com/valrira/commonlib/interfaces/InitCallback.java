package com.valrira.commonlib.interfaces;

/**
 * Handed in by the shell to learn how a channel's init ended.
 */
public interface InitCallback {
    /**
     * PayManager's init calls report 1 here, as PayManagerTest expects.
     */
    void result(int code);
}
