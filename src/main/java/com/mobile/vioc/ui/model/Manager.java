package com.mobile.vioc.ui.model;

import java.io.Serializable;

/**
 * Manager of a store. No field of it is read.
 */
public class Manager implements Serializable {
}
