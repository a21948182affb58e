/*
 * Runs a signed form POST in the background and turns the server's JSON reply into a typed result
 * for a subclass. The constructor works out the Gson types from the optional class arguments.
 * onPreExecute cancels the task when the network is down. doInBackground sends the collected
 * parameters through a fresh JGHttpSenderWarpper and returns either the parsed data or a
 * Throwable. onPostExecute then picks postExecute, one of the onError overloads, or getJson,
 * depending on which kind of object came back.
 */
package com.valrorix.www.Tools.JGTools.JGHttp;

import android.content.Context;
import android.os.AsyncTask;

import com.prinetec.www.codes.custom.TurnLoadProcess;
import com.prinetec.www.codes.port.LoadProcess;
import com.prinetec.www.codes.utils.tools.http.request.ErrorRequest;
import com.prinetec.www.codes.utils.tools.http.request.RequestJson;
import com.prinetec.www.codes.utils.tools.http.request.SuccessJson;
import com.prinetec.www.codes.utils.tools.other.BaseUtil;
import com.prinetec.www.codes.utils.tools.other.JSONUtils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.valrorix.www.Values.HttpParamValues;

import app.data.PrefsHelper;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * Subclasses pass T as the type that postExecute receives; the cast to T in onPostExecute is
 * unchecked, so T must match the classes given to the constructor.
 */
public abstract class JGHttpAsyncTask<T> extends AsyncTask<Object, Integer, Object> {

    protected JGHttpSenderWarpper sender;

    /**
     * Used when no classes are given, so the reply's data is read as a plain Map.
     */
    private static Type DEFAULT_TYPE = $Gson$Types.newParameterizedTypeWithOwner(null, SuccessJson.class, Map.class);
    private Context context;
    /**
     * Holds the parameters collected by addParam until getMessage copies them into the sender.
     */
    private Map<String, Object> map = new HashMap<>();
    private LoadProcess process;
    private Type datatype;
    private Type type;
    private String url;
    protected String route;
    private Class<T> clazz;
    private boolean init;
    private boolean global;
    /**
     * When true, the reply is handed over unparsed through getJson(String) instead of being
     * decoded by Gson.
     */
    private boolean stringJson;

    public JGHttpAsyncTask(Context context, boolean global, boolean init, Class<?>... clazzs) {
        this(null, context, global, init, clazzs);
    }

    public JGHttpAsyncTask(String route, Context context, boolean global, boolean init, Class<?>... clazzs) {
        this(route, context, new TurnLoadProcess(context), false, global, init, clazzs);
    }

    public JGHttpAsyncTask(String route, Context context, boolean stringJson, boolean global, boolean init, Class<?>... clazzs) {
        this(route, context, new TurnLoadProcess(context), stringJson, global, init, clazzs);
    }

    public JGHttpAsyncTask(String route, Context context, LoadProcess process, boolean stringJson, boolean global, boolean init, Class<?>... clazzs) {
        this.process = process;
        this.context = context;
        this.route = route;
        this.global = global;
        this.url = HttpParamValues.getHttpAddress(route);
        // Extra class arguments after the second are ignored. For example, (List.class,
        // User.class) gives SuccessJson<List<User>> for the status check and
        // RequestJson<List<User>> for the data.
        if (clazzs.length == 0) {
            type = DEFAULT_TYPE;
            datatype = $Gson$Types.newParameterizedTypeWithOwner(null, RequestJson.class, Map.class);
        } else if (clazzs.length == 1) {
            type = $Gson$Types.newParameterizedTypeWithOwner(null, SuccessJson.class, clazzs[0]);
            datatype = $Gson$Types.newParameterizedTypeWithOwner(null, RequestJson.class, clazzs[0]);
        } else {
            type = $Gson$Types.newParameterizedTypeWithOwner(null, SuccessJson.class, $Gson$Types.newParameterizedTypeWithOwner(null, clazzs[0], clazzs[1]));
            datatype = $Gson$Types.newParameterizedTypeWithOwner(null, RequestJson.class, $Gson$Types.newParameterizedTypeWithOwner(null, clazzs[0], clazzs[1]));
        }
        this.init = init;
        this.stringJson = stringJson;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // If this cancels the task, AsyncTask calls onCancelled instead of onPostExecute, so the
        // user also gets the network error through onError.
        if (!BaseUtil.isOpenNetwork(context)) {
            NoticeUtils.mustToast(context, "访问失败，请检查网络连接！");
            cancel(true);
        }
    }

    @Override
    protected void onCancelled() {
        // Any cancellation, not only the one in onPreExecute, ends here and shows the
        // network-failure message.
        onError(new ErrorRequest("", "访问失败，请检查网络连接！"));
    }

    @Override
    protected Object doInBackground(Object... params) {
        if (isCancelled()) {
            return null;
        }
        try {
            String json = getMessage(url);
            LogUtils.w("return json" + json);
            // getJson is a Throwable rather than an Exception, so it skips the parse below and is
            // caught by its own catch clause.
            if (stringJson) {
                throw new getJson(json);
            }
            Gson gson = JSONUtils.getInstance();
            SuccessJson successJson = gson.fromJson(json, type);
            String is = successJson.getIsSuccess();
            LogUtils.w("return data\n" + is);
            // Any non-null name field in the reply is treated as a server error, even when
            // isSuccess says success.
            if (successJson.getName() != null) {
                throw new ErrorRequest(successJson.getCode(), successJson.getMessage());
            }
            // If isSuccess is missing, the null here raises a NullPointerException, and the
            // generic catch sends it to the busy-server path.
            if (!is.equals("success")) {
                LogUtils.d("抛异常");
                throw new ErrorRequest(successJson.getCode(), successJson.getMessage());
            } else {
                // The reply is parsed a second time with datatype, so that getData comes back
                // typed to the constructor's classes.
                RequestJson<?> datajson = gson.fromJson(json, datatype);
                LogUtils.d("解析正确");
                // A null data field reaches postExecute as null, because null matches none of the
                // instanceof checks in onPostExecute.
                return datajson.getData();
            }
        } catch (ErrorRequest e) {
            return e;
        } catch (Exception e) {
            return e;
        } catch (getJson e) {
            return e;
        }
    }

    public String getMessage(String url) {
        // A new sender is built on every call, which replaces anything set through setSender.
        sender = new JGHttpSenderWarpper(route, init, context);
        if (global) {
            // The session values are stored in the task's own map, so they also stay there for
            // later calls.
            map.put("areaId", PrefsHelper.getString(context, "areaId"));
            map.put("jsessionId", PrefsHelper.getString(context, "jsessionId"));
        }
        if (!map.isEmpty()) {
            sender.addParam(map);
        }
        return sender.sendMsg(url);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onPostExecute(Object result) {
        // ErrorRequest is tested before the generic Exception branch, so the server's own message
        // is shown rather than the busy-server toast.
        if (!isCancelled()) {
            if (result instanceof ErrorRequest)
                onError((ErrorRequest) result);
            else if (result instanceof Exception)
                onError((Exception) result);
            else if (result instanceof getJson)
                getJson(((getJson) result).getStrJson());
            else
                postExecute((T) result);
        }
    }

    public void onError(ErrorRequest e) {
        NoticeUtils.mustToast(context, e.getMessage());
    }

    public void onError(Exception e) {
        NoticeUtils.mustToast(context, "服务器繁忙，请稍后再试！");
        e.printStackTrace();
    }

    public abstract void postExecute(T result);


    /**
     * The default only repeats the network check; subclasses that use stringJson are expected to
     * override this to receive the raw reply.
     */
    public void getJson(String json) {
        if (!BaseUtil.isOpenNetwork(context)) {
            NoticeUtils.mustToast(context, "访问失败，请检查网络连接！");
            cancel(true);
        }
    }

    public JGHttpSenderWarpper getSender() {
        return sender;
    }

    public void setSender(JGHttpSenderWarpper sender) {
        this.sender = sender;
    }

    public void addParam(String key, Object value) {
        // Null values and values that ParamsCheck.isNull rejects are dropped, so they never go
        // into the signed parameter set.
        if (value != null && !ParamsCheck.isNull(value.toString())) {
            map.put(key, value);
        }
    }

    public void addParam(Map<String, Object> m) {
        map.putAll(m);
    }

    /**
     * Changes both the route sent as a parameter and the request address; it only takes effect if
     * called before execute.
     */
    public void setMethod(String method) {
        this.route = method;
        this.url = HttpParamValues.getHttpAddress(method);
    }

    public Class<T> getClazz() {
        return clazz;
    }

    public void setClazz(Class<T> clazz) {
        this.clazz = clazz;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }
}
