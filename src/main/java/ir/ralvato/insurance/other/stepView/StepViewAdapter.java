/*
 * Feeds a step indicator in which each item is one step icon with a connector line on each side,
 * sized to an equal share of the parent's width. The caller sets progress with setCurrentStep or
 * markCompleted, and onBindViewHolder colours icons and lines from those two fields. Neither
 * setter notifies the RecyclerView, so a change shows only after items are rebound.
 */
package ir.ralvato.insurance.other.stepView;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;

import java.util.List;

public class StepViewAdapter extends RecyclerView.Adapter<StepViewAdapter.VH>
        implements StepViewMarker
{
    /**
     * Drawable resource ids, one per step; an item's position in this list is the step index
     * compared against currentStep.
     */
    private List<Integer> steps;
    private boolean completed;
    /**
     * Zero-based index of the step in progress; ignored while completed is true.
     */
    private int currentStep;
    /**
     * Taken from the parent in onCreateViewHolder and used during binding to resolve the white
     * tint colour.
     */
    private Context context;


    public StepViewAdapter(List<Integer> steps) {
        this.steps = steps;
    }

    @Override
    public int getItemCount()
    {
        return steps.size();
    }

    @Override
    public void onBindViewHolder(VH holder, final int adapterPosition)
    {
        Integer step = steps.get(adapterPosition);
        holder.stepImg.setImageResource(step);

        // Both lines are reset to visible first because a recycled holder may still carry
        // INVISIBLE from an end position. Then the outer line of the first and last steps is
        // hidden, so the chain has no loose ends.
        holder.stepLineOne.setVisibility(View.VISIBLE);
        holder.stepLineTwo.setVisibility(View.VISIBLE);
        if (adapterPosition == 0)
            holder.stepLineOne.setVisibility(View.INVISIBLE);
        if (adapterPosition == steps.size() - 1)
            holder.stepLineTwo.setVisibility(View.INVISIBLE);

        // Completed overrides currentStep: every step gets the done look.
        if (completed)
        {
            holder.stepLineOne.setBackgroundResource(R.color.succeed_color);
            holder.stepLineTwo.setBackgroundResource(R.color.succeed_color);
            holder.stepImg.setBackgroundResource(R.drawable.circle_done_step_view);
            holder.stepImg.setColorFilter(ContextCompat.getColor(context, android.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

        } else
        {

            // Exactly one of the three branches below matches each position. The current step gets
            // the selected circle, earlier steps the done look, and later steps the default circle
            // with the tint removed.
            if (adapterPosition == currentStep)
            {
                holder.stepLineOne.setBackgroundResource(R.color.colorPrimary);
                holder.stepLineTwo.setBackgroundResource(R.color.default_detail);
                holder.stepImg.setBackgroundResource(R.drawable.circle_selected_step_view);
                holder.stepImg.setColorFilter(ContextCompat.getColor(context, android.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

            }
            if (adapterPosition < currentStep)
            {
                holder.stepLineOne.setBackgroundResource(R.color.succeed_color);
                holder.stepLineTwo.setBackgroundResource(R.color.succeed_color);
                holder.stepImg.setBackgroundResource(R.drawable.circle_done_step_view);
                holder.stepImg.setColorFilter(ContextCompat.getColor(context, android.R.color.white), android.graphics.PorterDuff.Mode.SRC_IN);

            }
            if (adapterPosition > currentStep)
            {
                holder.stepLineOne.setBackgroundResource(R.color.default_detail);
                holder.stepLineTwo.setBackgroundResource(R.color.default_detail);
                holder.stepImg.setBackgroundResource(R.drawable.circle_default_step_view);
                holder.stepImg.clearColorFilter();

            }

            // Recolours the line between the previous step and the current one. Example: with
            // currentStep 2, item 1 first gets the done colours and then a primary right line,
            // which matches item 2's primary left line, so the segment leading into the current
            // step is primary.
            if(adapterPosition==currentStep-1&&currentStep!=0)
                holder.stepLineTwo.setBackgroundResource(R.color.colorPrimary);

        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_step_view, parent, false);
        // The parent's measured width is split evenly: 1080 px over 4 steps gives 270 px per item.
        // The width is fixed when the holder is created, so a later change in step count does not
        // resize existing holders.
        int width = parent.getMeasuredWidth();

        width =width/steps.size();
        view.setLayoutParams(new LinearLayout.LayoutParams(width,
                LinearLayout.LayoutParams.MATCH_PARENT));

        context = parent.getContext();
        return new VH(view);
    }

    public void markCompleted()
    {
        this.completed = true;
    }

    /**
     * Also clears completed, so moving to a step after markCompleted brings back the per-step
     * colours.
     */
    public void setCurrentStep(int step)
    {
        this.completed = false;
        this.currentStep = step;

    }

    public class VH extends RecyclerView.ViewHolder
    {
        View stepLineOne;
        View stepLineTwo;
        ImageView stepImg;

        public VH(View itemView)
        {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
