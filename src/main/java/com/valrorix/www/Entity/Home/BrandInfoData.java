/*
 * Holds a list of brand entries, each pairing a brand id with an image string.
 */
package com.valrorix.www.Entity.Home;

import java.util.List;

public class BrandInfoData {

	/**
	 * Null until set.
	 */
	private List<brandInfo> brandInfo = null;
	
	public List<brandInfo> getBrandInfo() {
		return brandInfo;
	}

	public void setBrandInfo(List<brandInfo> brandInfo) {
		this.brandInfo = brandInfo;
	}

	/**
	 * Non-static inner class; it needs an enclosing BrandInfoData.
	 */
	public class brandInfo{
		private String brandId;
		private String bigImage;

		public String getBrandId() {
			return brandId;
		}

		public void setBrandId(String brandId) {
			this.brandId = brandId;
		}

		public String getBigImage() {
			return bigImage;
		}

		public void setBigImage(String bigImage) {
			this.bigImage = bigImage;
		}
	}
}
