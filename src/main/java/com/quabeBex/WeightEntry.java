/*
 * A plain holder for one weight-log row: an id, the diat text, the weight, its difference to the
 * start weight and its date. It computes and checks nothing.
 */
package com.quabeBex;

import java.util.Date;

/**
 * One logged weight with its diet name, its difference to the start weight and its date.
 */
public class WeightEntry {

	private int _id;
	private String diat;
	private float weight;
	private float weightDiff;
	private Date date;

	public int get_id() {
		return _id;
	}
	public void set_id(int _id) {
		this._id = _id;
	}
	public String getDiat() {
		return diat;
	}
	public void setDiat(String diat) {
		this.diat = diat;
	}
	public float getWeight() {
		return weight;
	}
	public void setWeight(float weight) {
		this.weight = weight;
	}
	public float getWeightDiff() {
		return weightDiff;
	}
	public void setWeightDiff(float weightDiff) {
		this.weightDiff = weightDiff;
	}
	public Date getDate() {
		return date;
	}
	/**
	 * Keeps the caller's Date object itself, so later changes to that Date show up here too.
	 */
	public void setDate(Date date) {
		this.date = date;
	}
}
