/*
 * Retrofit asks this factory for a converter for each declared reply type. Base replies go through
 * BaseResponseConverter; every other reply type and all request bodies go through Retrofit's stock
 * Gson converter. Both paths share one Gson with CustomConvertBeanAdapterFactory registered, so
 * payload beans are read the same way either way.
 */
package com.lorrero.base.module.rest.converter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.lorrero.base.module.rest.Base;
import com.lorrero.base.module.rest.exception.ResponseException;
import com.lorrero.base.module.rest.exception.ServiceException;
import com.lorrero.base.module.rest.exception.SessionException;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Gson conversion for the app's services. A reply read as Base<T> is checked before it reaches the
 * caller: code 0 passes on, 202 fails with SessionException, any other code with a
 * ResponseException carrying the server's msg and code; a body that is no readable JSON object
 * fails with ServiceException. Other types convert as plain Gson does.
 */
public final class GsonConverterFactory extends Converter.Factory {

    private final Gson gson;
    private final retrofit2.converter.gson.GsonConverterFactory delegate;

    public static GsonConverterFactory create() {
        return new GsonConverterFactory(new com.google.gson.GsonBuilder().registerTypeAdapterFactory(new CustomConvertBeanAdapterFactory()).create());
    }

    private GsonConverterFactory(Gson gson) {
        this.gson = gson;
        this.delegate = retrofit2.converter.gson.GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
            Retrofit retrofit) {
        // TypeToken reduces a parameterized type such as Base<List<FeedBean>> to its raw class, so
        // Base and its subclasses take this path.
        if (Base.class.isAssignableFrom(TypeToken.get(type).getRawType())) {
            return new BaseResponseConverter(gson, type);
        }
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
            Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    static final class BaseResponseConverter implements Converter<ResponseBody, Object> {
        private final Gson gson;
        private final Type type;

        BaseResponseConverter(Gson gson, Type type) {
            this.gson = gson;
            this.type = type;
        }

        @Override
        public Object convert(ResponseBody value) throws IOException {
            JsonObject json;
            try {
                // value.string() reads the whole body into memory; the finally closes the body on
                // every path, including parse failures.
                JsonElement element = JsonParser.parseString(value.string());
                if (!element.isJsonObject()) {
                    throw new ServiceException("返回数据格式错误");
                }
                json = element.getAsJsonObject();
            } catch (JsonParseException e) {
                throw new ServiceException("返回数据格式错误", e);
            } finally {
                value.close();
            }
            // A missing or null code counts as 0, so a body like {"data":1} passes as success; a
            // code that is not a number makes getAsInt throw.
            int code = json.has("code") && !json.get("code").isJsonNull() ? json.get("code").getAsInt() : 0;
            if (code != 0) {
                String msg = json.has("msg") && !json.get("msg").isJsonNull() ? json.get("msg").getAsString() : "";
                // Example: {"code":202,"msg":"x"} raises SessionException("x"), while {"code":5}
                // raises ResponseException with an empty message and code 5.
                if (code == 202) {
                    throw new SessionException(msg);
                }
                throw new ResponseException(msg, code);
            }
            // Only code 0 reaches this line; the parsed tree is mapped onto the full declared
            // type, so data gets its generic payload type.
            return gson.fromJson(json, type);
        }
    }
}
