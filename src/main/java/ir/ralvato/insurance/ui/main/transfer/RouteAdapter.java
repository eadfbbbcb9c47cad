/*
 * Lists transfer routes in two legs from one search result: outbound routes first, then return
 * routes once an outbound route is chosen. The outbound flag and the routes list are swapped
 * together by showOutboundRoutes and showReturnRoutes, and both are read when binding rows.
 * selectedRoutes holds the outbound pick at index 0 and any return pick at index 1. The chosen
 * routes go to the RouteView listener along with the session id.
 */
package ir.ralvato.insurance.ui.main.transfer;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import butterknife.ButterKnife;

import com.rey.material.widget.Button;

import ir.ralvato.insurance.util.ViewUtils;
import ir.ralvato.insurance.id.R;
import ir.ralvato.insurance.models.api.response.RspSearchRoute;
import ir.ralvato.insurance.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class RouteAdapter extends RecyclerView.Adapter<RouteAdapter.VH>{
    private RspSearchRoute.RouteItem routeItem;
    private MainActivity activity;
    private List<RspSearchRoute.RouteItem.Route> routes;
    private String[] dates;
    private ArrayList<RspSearchRoute.RouteItem.Route> selectedRoutes;

    private String priceSuffix;
    private boolean outbound;
    private final RouteView listener;

    /**
     * The listener must be set before showOutboundRoutes, because that call reports the route
     * count through it.
     */
    RouteAdapter(MainActivity activity, RspSearchRoute.RouteItem routeItem, String[] dates, RouteView listener) {
        this.activity = activity;
        this.routeItem = routeItem;
        this.dates = dates;
        this.listener = listener;
        this.selectedRoutes = new ArrayList<>();
        showOutboundRoutes();
        priceSuffix = " " + activity.getString(R.string.rial);
    }

    /**
     * When the list is empty, set throws, and the catch adds the route at index 0 instead.
     */
    private void setFirstSelection(RspSearchRoute.RouteItem.Route route) {
        try {
            selectedRoutes.set(0, route);
        } catch (Exception e) {
            selectedRoutes.add(0, route);
        }
    }


    public class VH extends RecyclerView.ViewHolder {

        ImageView img_org;
        Button btn_choose;
        TextView txt_transfer_price;
        TextView txt_pure_price;
        TextView txt_date;
        TextView txt_cars;
        ImageView img_car;
        TextView txt_facilities;

        public VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_transfer_route, parent, false);
        return new VH(root);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        RspSearchRoute.RouteItem.Route route = routes.get(position);

        //set org
        String url = "http://media.example/wp-content/themes/portal/images/transfer/org/<<IMAGE_NAME_REGEX>>.png"
                .replace("<<IMAGE_NAME_REGEX>>", "" + route.getOrg_id());
        // The org id replaces the token in the URL, so each org loads its own image. Results are
        // disk-cached.
        DrawableTypeRequest<String> imageRequest = Glide.with(activity).load(url);
        imageRequest.placeholder(R.color.yellow);
        imageRequest.error(R.color.colorPrimaryDark);
        imageRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        imageRequest.into(holder.img_org);

        //set price
        String transferPrice = ViewUtils.groupDigitsWithCommas("" + route.getPrice()
                .getPrice(!outbound, route.isFromSameOrg(selectedRoutes))) + priceSuffix;

        String purePrice = ViewUtils.groupDigitsWithCommas("" + route.getPrice()
                .getPurePrice(!outbound, route.isFromSameOrg(selectedRoutes))) + priceSuffix;

        holder.txt_pure_price.setText(purePrice);
        holder.txt_transfer_price.setText(transferPrice);
        // Writes the leg's date into the route object itself: dates[0] for outbound, dates[1] for
        // return.
        route.setDate(outbound ? dates[0] : dates[1]);
        holder.txt_date.setText(route.getDate());
        // The pure price is shown struck through, next to the transfer price.
        holder.txt_pure_price.setPaintFlags(holder.txt_pure_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        //set car
        String carUrl =
                "http://media.example/wp-content/themes/portal/images/transfer/car/<<IMAGE_NAME_REGEX>>.png".replace
                        ("<<IMAGE_NAME_REGEX>>",
                                "" + route.getCars().get(0).getId());
        DrawableTypeRequest<String> carImageRequest = Glide.with(activity).load(carUrl);
        carImageRequest.placeholder(android.R.color.white);
        carImageRequest.error(R.color.colorPrimaryDark);
        carImageRequest.diskCacheStrategy(DiskCacheStrategy.ALL);
        carImageRequest.into(holder.img_car);
        holder.txt_cars.setText(TextUtils.join(",", route.getCars()));

        //set facilities
        holder.txt_facilities.setText(TextUtils.join(",", route.getFacilities()));

        holder.btn_choose.setOnClickListener(v -> {
            // An outbound pick starts a new selection. With no return routes it is saved at once.
            // Otherwise the adapter switches to the return leg and returns before saving.
            if (outbound) {
                selectedRoutes.clear();
                if (routeItem.get_return() == null || routeItem.get_return().size() <= 0) {
                    selectedRoutes.add(0, route);
                } else {
                    setFirstSelection(route);
                    showReturnRoutes();
                    return;
                }
            } else {
                // A return pick goes at index 1 and replaces any earlier return pick, so the list
                // never holds more than two routes.
                if (selectedRoutes.size() < 2) {
                    selectedRoutes.add(1, route);
                } else {
                    selectedRoutes.set(1, route);
                }
            }
            listener.saveSelection(routeItem.getSession_id(), selectedRoutes);
        });
    }

    @Override
    public int getItemCount() {
        return routes.size();
    }

    public boolean isOutbound() {
        return outbound;
    }

    /**
     * Swaps the data source to the return routes and reports their count. The list must not be
     * null.
     */
    public void showReturnRoutes() {
        this.routes = routeItem.get_return();
        outbound = false;
        listener.showRouteCount(outbound, routes.size());
    }

    public void showOutboundRoutes() {
        this.routes = routeItem.getWent();
        outbound = true;
        listener.showRouteCount(outbound, routes.size());
    }
}
