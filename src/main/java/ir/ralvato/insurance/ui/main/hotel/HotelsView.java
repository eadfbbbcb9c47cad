package ir.ralvato.insurance.ui.main.hotel;

import i.m;

import ir.ralvato.insurance.base.TokenView;

/**
 * Screen contract for hotel search; results arrive wrapped in m, not as a parsed model.
 */
public interface HotelsView extends TokenView {
    void showLoading();

    void hideLoading();

    void showEmpty();

    void showError(Throwable throwable);

    void showHotels(m<b.e.a.l> response);
}
