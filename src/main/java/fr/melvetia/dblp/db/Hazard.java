/*
 * Picks a random object with odds proportional to its weight. Each add or remove rescales all
 * weights to total 100 and lays them end to end as ranges over 0..100. gethasardobject draws a
 * number in that span and returns the object whose range holds it, or null when empty.
 */
package fr.melvetia.dblp.db;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class Hazard {

	private HashMap<Object, Percent> percent = new HashMap<>();
	Random r = new Random();

	public Hazard() {

	}

	public void addObject(final Double percent, final Object obj) {
		if (!this.percent.containsKey(obj)) {
			this.percent.put(obj, new Percent(percent, obj));
			actpercentall();
		}
	}

	public void removeObject(final Object obj) {
		if (percent.containsKey(obj)) {
			percent.remove(obj);
			actpercentall();
		}
	}
	
	// scales the weights to a total of 100 and assigns each object its [min, max] range
	private void actpercentall() {
		// Example: weights 1 and 3 give a total of 4, shares 25 and 75, and ranges [0,25] and
		// [25,100], in HashMap iteration order.
		if(percent.size()!= 0) {
		Double total = 0D;
		for(final Map.Entry<Object, Percent> data : percent.entrySet()) {
			total += data.getValue().getpercent();
		}
		for(final Map.Entry<Object, Percent> data : percent.entrySet()) {
			data.getValue().setfpercent(data.getValue().getpercent()*100.0/total);
		}
		Double lastdata = 0D;
		for(final Map.Entry<Object, Percent> data : percent.entrySet()) {
			final Percent d = data.getValue();
			d.setMin(lastdata);
			lastdata = lastdata+d.getfpercent();
			d.setMax(lastdata);
		}
		}
	}
	
	public Object gethasardobject() {
		if(percent.size()!= 0) {
			final double randomValue = 100 * r.nextDouble();
			for(final Map.Entry<Object, Percent> data : percent.entrySet()) {
				final Percent d = data.getValue();
				if(d.getMax()>=randomValue&&d.getMin()<=randomValue) {
					return data.getKey();
				}
			}
		}
		return null;
	}
}
