/*
 * Holds one holiday entry parsed by Gson: its date as raw text, its name, and whether the store is
 * closed; closed defaults to false if the key is missing.
 */
package com.mobile.vioc.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Holidays implements Serializable{

	@SerializedName("holidayDate")
	String holidayDate;

	@SerializedName("closed")
	boolean closed;

	@SerializedName("name")
	String name;

	public void setHolidayDate(String holidayDate){
		this.holidayDate = holidayDate;
	}

	public String getHolidayDate(){
		return holidayDate;
	}

	public void setClosed(boolean closed){
		this.closed = closed;
	}

	public boolean getClosed(){
		return closed;
	}

	public void setName(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}


}
