// Stand-in for Crystal Range Seekbar's listener (no registry serves the library).
package com.crystal.crystalrangeseekbar.interfaces;

public interface OnRangeSeekbarChangeListener {
    void valueChanged(Number minValue, Number maxValue);
}
