/*
 * Describes an amount type by its id and name. It also holds three format instruction texts (long,
 * short and micro) and a validation expression, all kept as Strings.
 */
package com.mobile.vioc.ui.model;

import java.io.Serializable;

public class StoreAmountType implements Serializable{
    /**
     * Every getter returns exactly the String that was last set, or null if none was.
     */
    private String id;
    private String name;
    private String longFormatInstruction;
    private String microFormatInstruction;
    /**
     * Stored only as text. This class never compiles the expression or runs it against any input;
     * the code that uses it must do that.
     */
    private String validationExpression;
    private String shortFormatInstruction;
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLongFormatInstruction() {
        return longFormatInstruction;
    }

    public void setLongFormatInstruction(String longFormatInstruction) {
        this.longFormatInstruction = longFormatInstruction;
    }

    public String getMicroFormatInstruction() {
        return microFormatInstruction;
    }

    public void setMicroFormatInstruction(String microFormatInstruction) {
        this.microFormatInstruction = microFormatInstruction;
    }

    public String getValidationExpression() {
        return validationExpression;
    }

    public void setValidationExpression(String validationExpression) {
        this.validationExpression = validationExpression;
    }

    public String getShortFormatInstruction() {
        return shortFormatInstruction;
    }

    public void setShortFormatInstruction(String shortFormatInstruction) {
        this.shortFormatInstruction = shortFormatInstruction;
    }
}
