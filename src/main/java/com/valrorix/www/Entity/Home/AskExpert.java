/*
 * Holds a list of expert records, each made of string fields covering id, name, picture, title,
 * experience, specialty, answer count, fees and thanks count.
 */
package com.valrorix.www.Entity.Home;

import java.util.List;

public class AskExpert {

	/**
	 * No initializer, so this is null until setExperts is called; iterate only after a null check.
	 */
	private List<experts> experts;

	public List<experts> getExperts() {
		return experts;
	}

	public void setExperts(List<experts> experts) {
		this.experts = experts;
	}

	/**
	 * Non-static inner class, so each instance needs an enclosing AskExpert. Every field,
	 * numeric-looking ones included, is a String.
	 */
	public class experts {
		private String expertId;
		private String expertName;
		private String expertPic;
		private String expertTitle;
		private String expertLife;
		private String expertGood;
		/**
		 * Spelled anwserCount, and its accessors match that spelling; any key this is mapped from
		 * must use it too.
		 */
		private String anwserCount;
		/**
		 * A String, so callers that compute with fees must parse it and handle null or non-numeric
		 * text.
		 */
		private String expertFees;
		private String thankNum;

		public String getExpertId() {
			return expertId;
		}

		public void setExpertId(String expertId) {
			this.expertId = expertId;
		}

		public String getExpertName() {
			return expertName;
		}

		public void setExpertName(String expertName) {
			this.expertName = expertName;
		}

		public String getExpertPic() {
			return expertPic;
		}

		public void setExpertPic(String expertPic) {
			this.expertPic = expertPic;
		}

		public String getExpertTitle() {
			return expertTitle;
		}

		public void setExpertTitle(String expertTitle) {
			this.expertTitle = expertTitle;
		}

		public String getExpertLife() {
			return expertLife;
		}

		public void setExpertLife(String expertLife) {
			this.expertLife = expertLife;
		}

		public String getExpertGood() {
			return expertGood;
		}

		public void setExpertGood(String expertGood) {
			this.expertGood = expertGood;
		}

		public String getAnwserCount() {
			return anwserCount;
		}

		public void setAnwserCount(String anwserCount) {
			this.anwserCount = anwserCount;
		}

		public String getExpertFees() {
			return expertFees;
		}

		public void setExpertFees(String expertFees) {
			this.expertFees = expertFees;
		}

		public String getThankNum() {
			return thankNum;
		}

		public void setThankNum(String thankNum) {
			this.thankNum = thankNum;
		}

	}

}
