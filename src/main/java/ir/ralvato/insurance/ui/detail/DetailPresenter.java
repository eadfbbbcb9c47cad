/*
 * Runs the detail screen's network calls through InsuranceApi on the io scheduler and delivers the
 * results on the main thread to the attached DetailView. Flight and hotel requests first decode
 * the token string as a JWT; if it has no expiry or has expired, they ask the view to retry
 * instead of calling the API. Every subscription goes into one CompositeDisposable, so detachView
 * and unsubscribe cancel all in-flight calls at once. attachView must run before any request,
 * because the callbacks use the view field directly.
 */
package ir.ralvato.insurance.ui.detail;

import com.auth0.android.jwt.JWT;

import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

import ir.ralvato.insurance.api.InsuranceApi;
import ir.ralvato.insurance.base.BasePresenter;
import ir.ralvato.insurance.base.TokenView;
import ir.ralvato.insurance.models.api.request.ReqFDetail;
import ir.ralvato.insurance.models.api.response.RspForeignHotelSearch;
import ir.ralvato.insurance.models.api.response.RspToken;

import java.util.Date;

public class DetailPresenter extends BasePresenter implements DetailPresenterContract {

  private InsuranceApi repository;
  /**
   * Null until attachView and again after detachView. Callbacks dereference it without a check and
   * depend on the disposables being cleared to stop them.
   */
  private DetailView view;
  /**
   * Cleared rather than disposed, so the same container accepts new requests after a detach.
   */
  private CompositeDisposable disposables;

  public DetailPresenter(InsuranceApi repository) {
    this.repository = repository;
    this.disposables = new CompositeDisposable();
  }

  @Override
  public void detachView() {
    disposables.clear();
    view = null;
  }

  @Override
  public void attachView(TokenView view) {
    this.view = (DetailView) view;
  }

  @Override
  public void fetchFlightDetail(ReqFDetail reqFDetail, String expiryDate) {
    // The JWT constructor throws a DecodeException on a string that is not a well-formed token,
    // before any network call is made.
    JWT df = new JWT(expiryDate);
    Date expiry = df.getExpiresAt();

    // A missing or past date means the request cannot be made yet; let the view retry
    if (expiry == null || expiry.getTime() < System.currentTimeMillis()) {
      if (view != null) view.retryRequest();
    } else {
      // The fourth consumer runs on subscribe and shows progress. Success passes response.body(),
      // which Retrofit leaves null for non-2xx replies, so the view can receive null.
      disposables.add(repository.getFlightDetailResponse(reqFDetail, expiryDate)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<Response<JsonElement>>() {
            @Override
            public void accept(Response<JsonElement> response) {
              view.onDetailLoaded(response.body());
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
              view.onError(throwable);
            }
          }, new Action() {
            @Override
            public void run() {
              view.onComplete();
            }
          }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) {
              view.showLoading();
            }
          }));
    }
  }

  @Override
  public void authenticate(String auth) {
    // Errors here are only printed and the view gets no callback; no progress is shown for this
    // call either.
    disposables.add(repository.authenticate(auth, "https://portal.example")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<RspToken>() {
          @Override
          public void accept(RspToken response) {
            view.onTokenReceived(response);
          }
        }, new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            throwable.printStackTrace();
          }
        }, new Action() {
          @Override
          public void run() {
          }
        }, new Consumer<Disposable>() {
          @Override
          public void accept(Disposable disposable) {
          }
        }));
  }

  @Override
  public void unsubscribe() {
    disposables.clear();
  }

  @Override
  public void fetchHotelDetail(String id, String expiryDate, String deviceId) {
    JWT df = new JWT(expiryDate);
    Date expiry = df.getExpiresAt();

    if (expiry == null || (expiry.getTime() < System.currentTimeMillis())) {
      if (view != null) view.retryRequest();
    } else {
      disposables.add(repository.getForeignHotelRooms(id, expiryDate, deviceId)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Consumer<RspForeignHotelSearch>() {
                @Override
                public void accept(RspForeignHotelSearch response) {
                  // Hands over the whole result; the view decides which item to show.
                  view.onHotelLoaded(response);
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                  view.onError(throwable);
                }
              }, new Action() {
                @Override
                public void run() {
                  view.onComplete();
                }
              }, new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) {
                  view.showLoading();
                }
              })
      );
    }
  }
}
