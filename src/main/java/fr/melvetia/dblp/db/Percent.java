/*
 * Holds one weighted entry for Hazard: the raw weight, its share scaled to a total of 100, and its
 * [min, max] range. The share and the range stay null until Hazard rescales.
 */
package fr.melvetia.dblp.db;

public class Percent {

	private Double finalpercent;
	private Double percent;
	private Double min = null;
	private Double max = null;

	private Object obj;
	
	public Percent(final Double percent, final Object objet){
		this.percent = percent;
		this.obj = objet;
	}
	
	public Object getobject() {
		return obj;
	} 
	public Double getfpercent() {
		return finalpercent;
	}
	public void setfpercent(final Double percent) {
		this.finalpercent = percent;
	}
	public Double getpercent() {
		return percent;
	}
	public Double getMin() {
		return min;
	}
	public void setMin(final Double min) {
		this.min = min;
	}
	public Double getMax() {
		return max;
	}
	public void setMax(final Double max) {
		this.max = max;
	}
}
