package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

/**
 * The fonts, each name shown in its own font.
 */
public class FontAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener
{

    public interface FontSelectListener
    {
        void onFontSelected(int pos);
    }

    public Activity activity;
    public ArrayList<DataProvider.Font> fonts;

    public FontAdapter(Activity activity, ArrayList<DataProvider.Font> fonts)
    {
        this.activity = activity;
        this.fonts = fonts;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_text, parent, false))
        {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        TextView view = (TextView) holder.itemView;
        String fileName = fonts.get(position).getFileName();
        view.setText(fileName.substring(0, fileName.lastIndexOf('.')));
        view.setTypeface(Typeface.createFromAsset(activity.getAssets(), "font/" + fileName));
        view.setTag(position);
        view.setOnClickListener(this);
    }

    @Override
    public int getItemCount()
    {
        return fonts.size();
    }

    @Override
    public void onClick(View v)
    {
        ((FontSelectListener) activity).onFontSelected((Integer) v.getTag());
    }
}
