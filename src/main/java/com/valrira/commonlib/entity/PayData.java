package com.valrira.commonlib.entity;

/**
 * An order that the game hands to the channel's pay call.
 */
public class PayData {
}
