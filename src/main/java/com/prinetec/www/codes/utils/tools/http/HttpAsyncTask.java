/*
 * Base class for one-shot background requests wrapped in a loading indicator. onPreExecute shows
 * the LoadProcess and cancels the task when the network is off. doInBackground returns an empty
 * string unless overridden; getMessage posts the queued parameters through HttpSenderWrapper and
 * blocks until the reply arrives. onPostExecute hides the indicator and routes the result to
 * onError or the abstract postExecute by its runtime type. The constructor's class arguments
 * become a Gson Type over RequestJson, exposed through getType.
 */
package com.prinetec.www.codes.utils.tools.http;

import android.content.Context;
import android.os.AsyncTask;

import com.prinetec.www.codes.custom.TurnLoadProcess;
import com.prinetec.www.codes.port.LoadProcess;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.http.request.RequestJson;
import com.prinetec.www.codes.utils.tools.other.BaseUtil;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public abstract class HttpAsyncTask<T> extends AsyncTask<Void, Integer, Object>
{
    private Context context;
    private Class<T> clazz;
    private Type type;
    /**
     * Shared default used when no class arguments are given: RequestJson parameterized with a raw
     * Map.
     */
    private static Type DEFAULT_TYPE = $Gson$Types.newParameterizedTypeWithOwner(null, RequestJson.class, Map.class);
    /**
     * Replaced by a fresh wrapper on every getMessage call, so a sender passed to setSender is not
     * the one getMessage sends with.
     */
    protected HttpSenderWrapper sender;
    /**
     * Parameters queued by addParam and copied into the sender only when getMessage runs; a later
     * put of the same key wins.
     */
    private Map<String,Object> map=new HashMap<>();
    private String url;
    private LoadProcess process;
    protected String method;

    /**
     * @param type 无参数时为 RequestJson&lt;Map&gt;，一个参数时为 RequestJson&lt;type[0]&gt;，
     *             多个参数时为 RequestJson&lt;type[0]&lt;type[1]&gt;&gt;
     */
    public HttpAsyncTask(final String url, final String method, final Context context,LoadProcess process, Class<?>... type)
    {
        this.process = process;
        this.context = context;
        this.method = method;
        this.url = url;
        // Only the first two class arguments are read: (List.class, User.class) yields
        // RequestJson<List<User>>, and a third argument is ignored.
        if (type.length == 0) this.type = DEFAULT_TYPE;
        else if (type.length == 1)
            this.type = $Gson$Types.newParameterizedTypeWithOwner(null, RequestJson.class, type[0]);
        else
            this.type = $Gson$Types.newParameterizedTypeWithOwner(null, RequestJson.class, $Gson$Types.newParameterizedTypeWithOwner(null, type[0], type[1]));
    }

    /**
     * Both shorter constructors build a TurnLoadProcess from the context; this one also leaves
     * method null.
     */
    public HttpAsyncTask(final String url, final Context context, Class<?>... type)
    {
        this(url,null,context,new TurnLoadProcess(context),type);
    }

    public HttpAsyncTask(final String url, final String method, final Context context, Class<?>... type)
    {
        this(url,method,context,new TurnLoadProcess(context),type);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // Shown first; if the network is off, cancel(true) makes AsyncTask call onCancelled
        // instead of onPostExecute, and onCancelled hides the indicator again.
        process.createProcess();
        if (!BaseUtil.isOpenNetwork(context))
        {
            NoticeUtils.toast(context,"访问失败，请检查网络连接！");
            cancel(true);
        }
    }

    @Override
    protected void onCancelled()
    {
        super.onCancelled();
        process.cancelProcess();
    }

    @Override
    protected Object doInBackground(Void... values)
    {
        return "";
    }

    @Override
    protected void onPostExecute(Object param)
    {
        process.cancelProcess();
        // Dispatch by runtime type: ErrorRequest is tested before Exception, and anything else
        // goes to postExecute through an unchecked cast to T.
        if(!isCancelled()){
            if(param instanceof ErrorRequest)onError((ErrorRequest)param);
            else if(param instanceof Exception) onError((Exception)param);
            else postExecute((T)param);
        }
    }

    public abstract void postExecute(T obj);

    public String getMessage(String url){
        // Blocking network call, so it belongs in doInBackground; each call starts a new wrapper
        // and adds parameters only if any were queued.
        sender = new HttpSenderWrapper(method);
        if(!map.isEmpty())sender.addParam(map);
        return sender.sendMsg(url);
    }
    public void onError(ErrorRequest error){}
    /**
     * Default handler toasts a generic busy message and prints the stack trace; subclasses
     * override it to handle failures differently.
     */
    public void onError(Exception e){
        NoticeUtils.toast(context,"服务器繁忙，请稍后再试！");
        e.printStackTrace();
    }
    public HttpSenderWrapper getSender() {
        return sender;
    }

    public void setSender(HttpSenderWrapper sender) {
        this.sender = sender;
    }

    public void addParam(String key,Object value){
        map.put(key, value);
    }

    public void addParam(Map<String,Object> map){
        this.map.putAll(map);
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public Class<T> getClazz() {
        return clazz;
    }

    public void setClazz(Class<T> clazz) {
        this.clazz = clazz;
    }

    /**
     * Type built by the constructor from its class arguments unless replaced with setType.
     */
    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
