/*
 * Wraps a list of caller-chosen type T. It also declares a nested plantList class with user,
 * plant, area and name strings.
 */
package com.valrorix.www.Entity.Center.ServiceCenter;

import java.util.List;

public class PlantListData<T> {

/**
 * The element type is the type parameter T, not the nested plantList class. It stays null until
 * set.
 */
private List<T> plantList=null;

	public List<T> getPlantList() {
		return plantList;
	}

	public void setPlantList(List<T> plantList) {
		this.plantList = plantList;
	}

	/**
	 * Non-static inner class; creating one requires an enclosing PlantListData instance.
	 */
	public class plantList {

		private String user_id;
		private String plant_id;
		private String area;
		private String plant_name;

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getPlant_id() {
			return plant_id;
		}

		public void setPlant_id(String plant_id) {
			this.plant_id = plant_id;
		}

		public String getArea() {
			return area;
		}

		public void setArea(String area) {
			this.area = area;
		}

		public String getPlant_name() {
			return plant_name;
		}

		public void setPlant_name(String plant_name) {
			this.plant_name = plant_name;
		}

	}
}
