package com.mobile.vioc.ui.model;

import java.io.Serializable;

/**
 * Paging block of a list answer. No field of it is read.
 */
public class Page implements Serializable {
}
