/*
 * Holds a count and a list of article id and title pairs. Nothing here ties count to the list's
 * size, so callers should not assume the two agree.
 */
package com.valrorix.www.Entity.Center.Message;

import java.util.List;

public class ArticleData {

	private int count;
	/**
	 * Stays null until setArticleList is called, so callers must check for null before iterating.
	 */
	private List<articleList> articleList = null;
	
	
	public int getCount() {
		return count;
	}


	public void setCount(int count) {
		this.count = count;
	}


	public List<articleList> getArticleList() {
		return articleList;
	}


	public void setArticleList(List<articleList> articleList) {
		this.articleList = articleList;
	}


	/**
	 * Non-static inner class, so an instance can only be created through an enclosing ArticleData.
	 */
	public class articleList{
		
		private String articleId;
		private String articleTile;

		public String getArticleId() {
			return articleId;
		}


		public void setArticleId(String articleId) {
			this.articleId = articleId;
		}


		public String getArticleTile() {
			return articleTile;
		}


		public void setArticleTile(String articleTile) {
			this.articleTile = articleTile;
		}
	}
}
