package app.http.request;

import j.a.l_2;

import java.util.Map;

import o.w.a;
import o.w.i_2;
import o.w.m_2;
import o.w.v;

import okhttp3.ResponseBody;

/**
 * @description: Retrofit 场景接口 api service
 */
public interface ApiService {

    /**
     * One generic endpoint: the full url, body and header map are supplied per call.
     */
    @m_2
    l_2<o.v.a.e_2<ResponseBody>> fetch(@v String url, @a Object param, @i_2 Map<String, Object> header);
}
