/*
 * Builds the networking stack in stages. An OkHttp client, a Gson converter, an RxJava2 call
 * adapter and the base URL go into a Retrofit instance, which then creates the InsuranceApi
 * implementation. Each method takes its inputs as parameters and keeps no state, so the pieces
 * must be built first and passed in.
 */
package ir.ralvato.insurance.di;

import java.util.concurrent.TimeUnit;

import ir.ralvato.insurance.api.InsuranceApi;

public class NetworkModule {

    InsuranceApi createApi(retrofit2.Retrofit client ){
        return client.create(InsuranceApi.class);
    }

    retrofit2.Retrofit buildRetrofit(
            String baseUrl,
            okhttp3.OkHttpClient client,
            retrofit2.Converter.Factory factory,
            retrofit2.CallAdapter.Factory adap
    ){
        retrofit2.Retrofit.Builder builder=new retrofit2.Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        builder.addConverterFactory(factory);
        builder.addCallAdapterFactory(adap);
        return builder.build();
    }

    /**
     * A value set through the system property must end in a slash, because Retrofit's builder
     * rejects a base URL whose path lacks one.
     */
    String baseUrl(){
         return System.getProperty("api.base.url", "http://203.0.113.10/api/v2.0/");
    }

    retrofit2.CallAdapter.Factory provideInterceptor(){
        return retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create();
    }

    retrofit2.Converter.Factory provideClientInterceptor(){
        return retrofit2.converter.gson.GsonConverterFactory.create();
    }


    okhttp3.OkHttpClient provideOkHttpClient() {

        okhttp3.OkHttpClient.Builder builder=new okhttp3.OkHttpClient.Builder();
        // timeouts of 60 seconds and 7 minutes
        builder.connectTimeout(60L, TimeUnit.SECONDS);
        // OkHttp applies the read timeout to each socket read, not to the whole response, so a
        // slow but steady body can take longer than seven minutes in total.
        builder.readTimeout(7L, TimeUnit.MINUTES);
        okhttp3.OkHttpClient client = builder.build();
        return client;
    }
}
