/*
 * Builds the lists the editor's tabs show: frame drawables, filter names from a string resource,
 * font file names and sticker asset folders, each wrapped in a small holder class. getStickers
 * then decodes every asset in one chosen folder into bitmaps. Each call builds fresh lists, so one
 * caller's changes never reach another's.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import tech.ixnonix.photoframe.laptopphotoeditor.R;

/**
 * The editor's frames, filters, fonts and stickers.
 */
public class DataProvider
{

    /**
     * A frame's drawable resource id.
     */
    public static class Frame
    {
        public int resId;

        public Frame(int resId)
        {
            this.resId = resId;
        }

        public int getResId()
        {
            return resId;
        }
    }

    /**
     * A filter name, passed as is to FilterEffectEditor.setFilter.
     */
    public static class Filter
    {
        public String filterType;

        public Filter(String filterType)
        {
            this.filterType = filterType;
        }

        public String getFilterType()
        {
            return filterType;
        }
    }

    /**
     * A font file name relative to assets/font/.
     */
    public static class Font
    {
        public String fileName;

        public Font(String fileName)
        {
            this.fileName = fileName;
        }

        public String getFileName()
        {
            return fileName;
        }
    }

    /**
     * An assets folder path, handed to getStickers.
     */
    public static class StickerCategory
    {
        public String folder;

        public StickerCategory(String folder)
        {
            this.folder = folder;
        }

        public String getFolder()
        {
            return folder;
        }
    }

    public static ArrayList<Frame> getFrames()
    {
        ArrayList<Frame> frames = new ArrayList<>();
        // This order is the frame list's order; FrameAdapter shows entry n at position n+1.
        for (int resId : new int[]{R.drawable.frame_1, R.drawable.frame_2, R.drawable.frame_3, R.drawable.frame_4}) {
            frames.add(new Frame(resId));
        }
        return frames;
    }

    /**
     * The filter types, as FilterEffectEditor knows them.
     */
    public static ArrayList<Filter> getFilters(Context context)
    {
        ArrayList<Filter> filters = new ArrayList<>();
        // Resource order is tab order; these strings must match the cases in
        // FilterEffectEditor.render, or the filter leaves the colours unchanged.
        for (String type : context.getResources().getStringArray(R.array.filters)) {
            filters.add(new Filter(type));
        }
        return filters;
    }

    /**
     * Font files in assets/font/.
     */
    public static ArrayList<Font> getFonts()
    {
        ArrayList<Font> fonts = new ArrayList<>();
        for (String fileName : new String[]{"DejaVuSans.ttf", "DejaVuSerif-Italic.ttf", "DejaVuSansMono-Bold.ttf"}) {
            fonts.add(new Font(fileName));
        }
        return fonts;
    }

    /**
     * Sticker folders in assets/.
     */
    public static ArrayList<StickerCategory> getStickerCategories()
    {
        ArrayList<StickerCategory> categories = new ArrayList<>();
        for (String folder : new String[]{"stickers/circles", "stickers/shapes"}) {
            categories.add(new StickerCategory(folder));
        }
        return categories;
    }

    /**
     * Every image in the assets folder, decoded.
     */
    public static ArrayList<Bitmap> getStickers(Context context, String folder)
    {
        ArrayList<Bitmap> stickers = new ArrayList<>();
        try {
            // list gives bare file names, so the folder is put back in front to open each one.
            for (String name : context.getAssets().list(folder)) {
                InputStream input = context.getAssets().open(folder + "/" + name);
                stickers.add(BitmapFactory.decodeStream(input));
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stickers;
    }
}
