package com.mobile.vioc.ui.model;

import java.io.Serializable;

/**
 * Company of a store. No field of it is read.
 */
public class Company implements Serializable {
}
