package com.mobile.vioc.ui.model;

import java.io.Serializable;

/**
 * Brand of a store. No field of it is read.
 */
public class Brand implements Serializable {
}
