/*
 * Retrofit service interface mapping the backend's flight, hotel, transfer, insurance, CIP, user
 * and report endpoints onto RxJava 2 calls. Paths are relative, so they resolve against the base
 * URL of the Retrofit instance that creates the implementation. Every method except authenticate
 * sends the session token as the token query parameter. authenticate instead posts a form field
 * named auth with an Origin header and returns RspToken. GET calls carry all input in the query
 * string, and most POST calls send a request model as the body. searchFlights and
 * searchDomesticFlights return Single, while all the others return Observable.
 */
package ir.ralvato.insurance.api;

import com.google.gson.JsonElement;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ir.ralvato.insurance.homeItems.flights.model.FlightSearchRequest;
import ir.ralvato.insurance.models.api.request.ReqBaggageInfo;
import ir.ralvato.insurance.models.api.request.ReqBankSign;
import ir.ralvato.insurance.models.api.request.ReqCipSearch;
import ir.ralvato.insurance.models.api.request.ReqDFChangeStatus;
import ir.ralvato.insurance.models.api.request.ReqDFRule;
import ir.ralvato.insurance.models.api.request.ReqDoInsBook;
import ir.ralvato.insurance.models.api.request.ReqDoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqDoInsPreCancel;
import ir.ralvato.insurance.models.api.request.ReqDoInsReserve;
import ir.ralvato.insurance.models.api.request.ReqFAvailability;
import ir.ralvato.insurance.models.api.request.ReqFBankData;
import ir.ralvato.insurance.models.api.request.ReqFChangeStatus;
import ir.ralvato.insurance.models.api.request.ReqFDetail;
import ir.ralvato.insurance.models.api.request.ReqFRule;
import ir.ralvato.insurance.models.api.request.ReqFoInsBook;
import ir.ralvato.insurance.models.api.request.ReqFoInsPdf;
import ir.ralvato.insurance.models.api.request.ReqFoInsPreCancel;
import ir.ralvato.insurance.models.api.request.ReqFoInsReserve;
import ir.ralvato.insurance.models.api.request.ReqHotelBook;
import ir.ralvato.insurance.models.api.request.ReqHotelPreBook;
import ir.ralvato.insurance.models.api.request.ReqHotelSearch;
import ir.ralvato.insurance.models.api.request.ReqInsSearch;
import ir.ralvato.insurance.models.api.request.ReqSearchRoute;
import ir.ralvato.insurance.models.api.request.ReqTransferBook;
import ir.ralvato.insurance.models.api.request.ReqTransferPreBook;
import ir.ralvato.insurance.models.api.request.ReqUserApi;
import ir.ralvato.insurance.models.api.response.AppVersion;
import ir.ralvato.insurance.models.api.response.RspAirPorts;
import ir.ralvato.insurance.models.api.response.RspBaggageInfo;
import ir.ralvato.insurance.models.api.response.RspBankSign;
import ir.ralvato.insurance.models.api.response.RspCipAirportName;
import ir.ralvato.insurance.models.api.response.RspCipSearch;
import ir.ralvato.insurance.models.api.response.RspCore;
import ir.ralvato.insurance.models.api.response.RspCredit;
import ir.ralvato.insurance.models.api.response.RspDFChangeStatus;
import ir.ralvato.insurance.models.api.response.RspDFlightRule;
import ir.ralvato.insurance.models.api.response.RspDoInsBook;
import ir.ralvato.insurance.models.api.response.RspDoInsCityList;
import ir.ralvato.insurance.models.api.response.RspDoInsPdf;
import ir.ralvato.insurance.models.api.response.RspDoInsPreCancel;
import ir.ralvato.insurance.models.api.response.RspDoInsReport;
import ir.ralvato.insurance.models.api.response.RspDoInsReserve;
import ir.ralvato.insurance.models.api.response.RspDoInsSearch;
import ir.ralvato.insurance.models.api.response.RspDomesticFlight;
import ir.ralvato.insurance.models.api.response.RspFBankData;
import ir.ralvato.insurance.models.api.response.RspFChangeStatus;
import ir.ralvato.insurance.models.api.response.RspFDetail;
import ir.ralvato.insurance.models.api.response.RspFRule;
import ir.ralvato.insurance.models.api.response.RspFlight;
import ir.ralvato.insurance.models.api.response.RspFoInsBook;
import ir.ralvato.insurance.models.api.response.RspFoInsCountryList;
import ir.ralvato.insurance.models.api.response.RspFoInsPdf;
import ir.ralvato.insurance.models.api.response.RspFoInsPreCancel;
import ir.ralvato.insurance.models.api.response.RspFoInsReport;
import ir.ralvato.insurance.models.api.response.RspFoInsReserve;
import ir.ralvato.insurance.models.api.response.RspFoInsSearch;
import ir.ralvato.insurance.models.api.response.RspForeignHotelSearch;
import ir.ralvato.insurance.models.api.response.RspHotelBook;
import ir.ralvato.insurance.models.api.response.RspHotelList;
import ir.ralvato.insurance.models.api.response.RspHotelPreBook;
import ir.ralvato.insurance.models.api.response.RspSearchAirline;
import ir.ralvato.insurance.models.api.response.RspSearchLocation;
import ir.ralvato.insurance.models.api.response.RspSearchRoute;
import ir.ralvato.insurance.models.api.response.RspSignUp;
import ir.ralvato.insurance.models.api.response.RspTakInsResult;
import ir.ralvato.insurance.models.api.response.RspToken;
import ir.ralvato.insurance.models.api.response.RspTrack;
import ir.ralvato.insurance.models.api.response.RspTransferBook;
import ir.ralvato.insurance.models.api.response.RspTransferPreBook;
import ir.ralvato.insurance.models.api.response.RspUserInfo;

public interface InsuranceApi {

    /*===========================================
    ------------------------------------ GET -----
    ============================================*/
    @GET("transfers/searchlocation")
    Observable<RspSearchLocation> searchLocation(
            @Query("token") String token,
            @Query("name") String name
    );

    /**
     * One String sends a single value under the locale[] key; passing null drops the locale
     * parameter from the URL.
     */
    @GET("HotelList")
    Observable<RspHotelList> getHotelList(
            @Query("token") String token,
            @Query("search") String search,
            @Query("locale[]") String locale
    );

    /**
     * Only the token is sent, so no installed-version value reaches the server through this call.
     */
    @GET("mobile/checkversion")
    Observable<AppVersion> checkMobileVersion(
            @Query("token") String token
    );

    /**
     * type is passed through unchanged as a query value alongside the token; a null type leaves it
     * out entirely.
     */
    @GET("core")
    Observable<RspCore> getCore(
            @Query("token") String token,
            @Query("type") String type
    );

    /**
     * The Java parameter query is sent under the key q, together with type and the token.
     */
    @GET("airportlists")
    Observable<RspAirPorts> getAirports(
            @Query("token") String token,
            @Query("type") String type,
            @Query("q") String query
    );

    /**
     * Despite the search path, no search term is sent; the token is the only query value.
     */
    @GET("cip/search-airport")
    Observable<RspCipAirportName> searchCipAirportName(
            @Query("token") String token
    );

    /**
     * hotelId fills the {hotelId} path segment and is URL-encoded by Retrofit, while session_id
     * travels as a query parameter next to the token.
     */
    @GET("HotelRooms/{hotelId}")
    Observable<RspForeignHotelSearch> getForeignHotelRooms(
            @Path("hotelId") String hotelId,
            @Query("token") String token,
            @Query("session_id") String sessionId
    );

    /**
     * Paging and sort are fixed in the path string as perPage=100, ordered by date descending.
     * Retrofit appends token after these pairs, and because no page number is sent, each call gets
     * only what the server returns for that one request.
     */
    @GET("reports/insurances?perPage=100&orderBy=date&orderType=desc")
    Observable<RspFoInsReport> getForeignInsuranceReport(
            @Query("token") String token
    );

    /**
     * The Java name query maps to the keyword key here, not to q as in getAirports.
     */
    @GET("search-airline")
    Observable<RspSearchAirline> searchAirline(
            @Query("token") String token,
            @Query("keyword") String query
    );

    /**
     * Guest lookup sends invoice_code and mobile together with the token; either one left null is
     * dropped from the URL.
     */
    @GET("reports/guest/tickets")
    Observable<RspTrack> trackGuestTickets(
            @Query("token") String token,
            @Query("invoice_code") String invoiceCode,
            @Query("mobile") String mobile
    );

    @GET("domestic-insurance/city-list")
    Observable<RspDoInsCityList> getDomesticCityList(
            @Query("token") String token
    );

    @GET("insurance/country-list")
    Observable<RspFoInsCountryList> getForeignCountryList(
            @Query("token") String token
    );

    @GET("userinfo")
    Observable<RspUserInfo> getUserInfo(
            @Query("token") String token
    );

    /**
     * Same fixed paging and ordering as getForeignInsuranceReport, sent to the domestic report
     * path.
     */
    @GET("reports/domestic-insurances?perPage=100&orderBy=date&orderType=desc")
    Observable<RspDoInsReport> getDomesticInsuranceReport(
            @Query("token") String token
    );

    /**
     * The parameter is named query but carries the token value under the token key.
     */
    @GET("credit")
    Observable<RspCredit> getCredit(
            @Query("token") String query
    );

    /*==========================================
    ------------------------------------ POST -----
    =============================================*/
    @POST("getbaggageinfo")
    Observable<retrofit2.Response<RspBaggageInfo>> fetchBaggageInfo(
            @Body ReqBaggageInfo req,
            @Query("token") String token
    );

    /**
     * The ReqBankSign model goes in the request body, while the token still travels in the query
     * string, as in every body-carrying call here.
     */
    @POST("mobile/sign")
    Observable<RspBankSign> mobileSign(
            @Body ReqBankSign req,
            @Query("token") String token
    );

    @POST("cip/search")
    Observable<RspCipSearch> searchCip(
            @Body ReqCipSearch req,
            @Query("token") String token
    );

    /**
     * Wrapped in Response, unlike most calls here, so callers get that wrapper around the status body.
     */
    @POST("dflightchangestatus")
    Observable<retrofit2.Response<RspDFChangeStatus>> changeDomesticFlightStatus(
            @Body ReqDFChangeStatus req,
            @Query("token") String token
    );

    /**
     * Domestic rules pair ReqDFRule with getdflightrules; the international pair is getFlightRules
     * with ReqFRule.
     */
    @POST("getdflightrules")
    Observable<RspDFlightRule> getDomesticFlightRules(
            @Body ReqDFRule req,
            @Query("token") String token
    );

    /**
     * One of five domestic-insurance paths (search, prebook, book, pdf, pre-cancel), each with its
     * own request and response model; the foreign calls mirror them under insurance/.
     */
    @POST("domestic-insurance/book")
    Observable<RspDoInsBook> bookDomesticInsurance(
            @Body ReqDoInsBook req,
            @Query("token") String token
    );

    /**
     * Returns a parsed RspDoInsPdf model rather than raw bytes, so callers receive the PDF result
     * only in the form that model defines.
     */
    @POST("domestic-insurance/pdf")
    Observable<RspDoInsPdf> getDomesticInsurancePdf(
            @Body ReqDoInsPdf req,
            @Query("token") String token
    );

    @POST("domestic-insurance/pre-cancel")
    Observable<RspDoInsPreCancel> preCancelDomesticInsurance(
            @Body ReqDoInsPreCancel req,
            @Query("token") String token
    );

    @POST("domestic-insurance/prebook")
    Observable<RspDoInsReserve> preBookDomesticInsurance(
            @Body ReqDoInsReserve req,
            @Query("token") String token
    );

    /**
     * Same request type as getFlightAvailability but a different path, giving a domestic-flight response.
     */
    @POST("getdflightavailability")
    Observable<RspDomesticFlight> getDomesticFlightAvailability(
            @Body ReqFAvailability req,
            @Query("token") String token
    );

    /**
     * International bank-data call; getDomesticFlightBankData sends the same ReqFBankData to
     * getdflightbankdata and gets back the same RspFBankData type.
     */
    @POST("getflightbankdata")
    Observable<RspFBankData> getFlightBankData(
            @Body ReqFBankData req,
            @Query("token") String token
    );

    /**
     * International counterpart of changeDomesticFlightStatus, also wrapped in Response.
     */
    @POST("flightchangestatus")
    Observable<retrofit2.Response<RspFChangeStatus>> changeFlightStatus(
            @Body ReqFChangeStatus req,
            @Query("token") String token
    );

    /**
     * Typed variant; getFlightDetailResponse hits the same path but keeps the body as JsonElement.
     */
    @POST("getflightdetail")
    Observable<RspFDetail> getFlightDetail(
            @Body ReqFDetail req,
            @Query("token") String token
    );

    @POST("getflightrules")
    Observable<RspFRule> getFlightRules(
            @Body ReqFRule req,
            @Query("token") String token
    );

    /**
     * Foreign counterpart of bookDomesticInsurance, sent to insurance/book with ReqFoInsBook.
     */
    @POST("insurance/book")
    Observable<RspFoInsBook> bookForeignInsurance(
            @Body ReqFoInsBook req,
            @Query("token") String token
    );

    @POST("insurance/pdf")
    Observable<RspFoInsPdf> getForeignInsurancePdf(
            @Body ReqFoInsPdf req,
            @Query("token") String token
    );

    @POST("insurance/pre-cancel")
    Observable<RspFoInsPreCancel> preCancelForeignInsurance(
            @Body ReqFoInsPreCancel req,
            @Query("token") String token
    );

    @POST("insurance/prebook")
    Observable<RspFoInsReserve> preBookForeignInsurance(
            @Body ReqFoInsReserve req,
            @Query("token") String token
    );

    /**
     * Final hotel booking with ReqHotelBook; preBookHotel is a separate HotelPreBook call with its
     * own request and response types.
     */
    @POST("HotelBook")
    Observable<RspHotelBook> bookHotel(
            @Body ReqHotelBook req,
            @Query("token") String token
    );

    @POST("HotelPreBook")
    Observable<RspHotelPreBook> preBookHotel(
            @Body ReqHotelPreBook req,
            @Query("token") String token
    );

    /**
     * The body is returned as JsonElement rather than a typed model, so callers parse the search result
     * themselves.
     */
    @POST("HotelSearch")
    Observable<retrofit2.Response<JsonElement>> searchHotels(
            @Body ReqHotelSearch req,
            @Query("token") String token
    );

    /**
     * Shares ReqInsSearch with searchForeignInsurance, which sends it to the foreign insurance path.
     */
    @POST("domestic-insurance/search")
    Observable<RspDoInsSearch> searchDomesticInsurance(
            @Body ReqInsSearch req,
            @Query("token") String token
    );

    /**
     * Transfer calls share the transfers/ prefix: searchlocation as a GET, then searchroutes,
     * prebook and book as POSTs.
     */
    @POST("transfers/searchroutes")
    Observable<RspSearchRoute> searchTransferRoutes(
            @Body ReqSearchRoute req,
            @Query("token") String token
    );

    @POST("transfers/book")
    Observable<RspTransferBook> bookTransfer(
            @Body ReqTransferBook req,
            @Query("token") String token
    );

    @POST("transfers/prebook")
    Observable<RspTransferPreBook> preBookTransfer(
            @Body ReqTransferPreBook req,
            @Query("token") String token
    );

    /**
     * Sign-up is wrapped in Response so the caller can look at the wrapped response, not only the
     * parsed body.
     */
    @POST("user")
    Observable<retrofit2.Response<RspSignUp>> signUp(
            @Body ReqUserApi req,
            @Query("token") String token
    );

    /*===========================================
    ------------------------------------ POST -----
    ============================================*/
    @FormUrlEncoded
    @POST("authenticate")
    Observable<RspToken> authenticate(
            @Field(value = "auth") String Username,
            @Header("Origin") String origin
    );

    /*=======================================================
    ------------------------------------ POST -----
    =========================================================*/
    @POST("getflightavailability")
    Single<RspFlight> searchFlights(@Body FlightSearchRequest flightSearchRequest, @Query("token") String token);

    /**
     * Same endpoint as searchFlights, but with ReqFAvailability and an Observable result instead of a Single.
     */
    @POST("getflightavailability")
    Observable<RspFlight> getFlightAvailability(@Body ReqFAvailability reqFAvailability, @Query("token") String token);

    /**
     * Differs from getFlightBankData only in its d-prefixed path; the request and response types
     * are identical.
     */
    @POST("getdflightbankdata")
    Observable<RspFBankData> getDomesticFlightBankData(@Body ReqFBankData reqFBankData, @Query("token") String token);

    /**
     * Same path as getFlightDetail, left as JsonElement inside Response for manual parsing.
     */
    @POST("getflightdetail")
    Observable<retrofit2.Response<JsonElement>> getFlightDetailResponse(@Body ReqFDetail reqFDetail, @Query("token") String token);

    /**
     * The body parameter is named ReqInsSearch, like its type. Because the result is a plain
     * Observable of the model, a non-2xx reply reaches subscribers as an error, not as a value.
     */
    @POST("insurance/search")
    Observable<RspFoInsSearch> searchForeignInsurance(@Body ReqInsSearch ReqInsSearch,
                                     @Query("token") String token
    );

    /**
     * Same path as getDomesticFlightAvailability, but it takes FlightSearchRequest and returns a Single.
     */
    @POST("getdflightavailability")
    Single<RspDomesticFlight> searchDomesticFlights(
            @Body FlightSearchRequest request,
            @Query("token") String token
    );

    /**
     * A POST with no body: nationalId and token both go in the query string, so the national ID
     * appears in the request URL.
     */
    @POST("insurance/takmili")
    Observable<RspTakInsResult> checkNationalIdInsurance(
            @Query("nationalId") String code,
            @Query("token") String token
    );

}
