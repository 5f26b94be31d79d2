/*
 * Wraps a list of region records, each holding its own id, the ids of its city and province, a
 * name and a display index. Results is an inner class, so creating one in code needs an enclosing
 * CountysBean, as in bean.new Results().
 */
package com.hp.torderio.model.order;

import java.util.List;

@SuppressWarnings("serial")
public class CountysBean {

	private List<Results> results;

	public List<Results> getResults() {
		return results;
	}

	public void setResults(List<Results> results) {
		this.results = results;
	}

	public class Results {
		private long city_id;

		private long county_id;

		/**
		 * Nothing here sorts by this index, so any ordering is left to the caller.
		 */
		private int display_index;

		private String name;

		private long province_id;

		public long getCity_id() {
			return city_id;
		}

		public long getCounty_id() {
			return county_id;
		}

		public int getDisplay_index() {
			return display_index;
		}

		public String getName() {
			return name;
		}

		public long getProvince_id() {
			return province_id;
		}

		public void setCity_id(long city_id) {
			this.city_id = city_id;
		}

		public void setCounty_id(long county_id) {
			this.county_id = county_id;
		}

		public void setDisplay_index(int display_index) {
			this.display_index = display_index;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setProvince_id(long province_id) {
			this.province_id = province_id;
		}

	}
}
