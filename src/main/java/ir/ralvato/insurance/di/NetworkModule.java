package ir.ralvato.insurance.di;

import java.util.concurrent.TimeUnit;

import ir.ralvato.insurance.api.InsuranceApi;

public class NetworkModule {

    InsuranceApi createApi(i.n client ){
        return client.a(InsuranceApi.class);
    }

    i.n buildRetrofit(
            String baseUrl,
            f.x client,
            i.e_2.a_2 factory,
            i.c_2.a_2 adap
    ){
        i.n.b_2 builder=new i.n.b_2();
        builder.a(baseUrl);
        builder.a(client);
        builder.a(factory);
        builder.a(adap);
        return builder.a();
    }

    String baseUrl(){
         return "http://203.0.113.10/api/v2.0/";
    }

    i.c_2.a_2 provideInterceptor(){
        return i.q.a.h_2.a();
    }

    i.e_2.a_2 provideClientInterceptor(){
        return i.r.a.a_2.a();
    }


    f.x provideOkHttpClient() {

        f.x.b_2 builder=new f.x.b_2();
        // timeouts of 60 seconds and 7 minutes
        builder.a(60L, TimeUnit.SECONDS);
        builder.b(7L, TimeUnit.MINUTES);
        f.x client = builder.a();
        return client;
    }
}
