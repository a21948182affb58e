/*
 * A Throwable that carries a raw reply string so doInBackground can return it outside the normal
 * parsing path.
 */
package com.valrorix.www.Tools.JGTools.JGHttp;

public class getJson extends Throwable {
    private static final long serialVersionUID = 1L;

    public getJson(String strJson) {
        super();
        this.setStrJson(strJson);
    }

    private String strJson;

    public String getStrJson() {
        return strJson;
    }

    public void setStrJson(String strJson) {
        this.strJson = strJson;
    }


}
