/*
 * Adapts a level's done flags to a RecyclerView. The item count is the size of doneLogos, each
 * bound cell takes the answered or asked image for its position from LevelData, and a tap passes
 * the position to the LevelCallback. doneLogos should hold one entry per logo of the level,
 * because positions index LevelData's arrays for that level.
 */
package app.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quiz.thousand_logos.R;

import java.util.ArrayList;

import app.data.LevelData;

/**
 * The level screen's logo grid: one cell per logo of the level, showing the answered image once
 * the logo is done and the asked image before.
 */
public final class DialogCallbacks extends RecyclerView.Adapter<DialogCallbacks.LogoHolder> {

    /**
     * Receives the taps on the grid's cells.
     */
    public interface LevelCallback {
        void onLogoClick(int position);
    }

    public static final class LogoHolder extends RecyclerView.ViewHolder {
        public final ImageView logoImage;

        public LogoHolder(View itemView) {
            super(itemView);
            logoImage = itemView.findViewById(R.id.image_view_item_logo);
        }
    }

    public final Context context;
    /**
     * Kept by reference rather than copied, so later changes to the list appear once the grid is
     * rebound.
     */
    public final ArrayList<Boolean> doneLogos;
    public final int level;
    public final LevelCallback callback;

    public DialogCallbacks(Context context, ArrayList<Boolean> doneLogos, int level, LevelCallback callback) {
        this.context = context;
        this.doneLogos = doneLogos;
        this.level = level;
        this.callback = callback;
    }

    @Override
    public LogoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LogoHolder(LayoutInflater.from(context).inflate(R.layout.item_logo, parent, false));
    }

    @Override
    public void onBindViewHolder(LogoHolder holder, int position) {
        // The position indexes LevelData's arrays for this level, whose length is that level's
        // logo count.
        holder.logoImage.setImageResource(doneLogos.get(position)
                ? LevelData.getAnsweredLogoImages(level)[position]
                : LevelData.getLevelLogoResources(level)[position]);
        // The lambda captures the position at bind time; a cell only reports a new position after
        // it is bound again.
        holder.itemView.setOnClickListener(v -> callback.onLogoClick(position));
    }

    @Override
    public int getItemCount() {
        return doneLogos.size();
    }
}
