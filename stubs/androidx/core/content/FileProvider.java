// Stand-in for androidx.core's FileProvider: maps a file to a content URI under one of the roots
// named in the paths XML that the provider's android.support.FILE_PROVIDER_PATHS meta-data gives.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        try {
            ProviderInfo info = context.getPackageManager()
                    .resolveContentProvider(authority, PackageManager.GET_META_DATA);
            String path = file.getCanonicalPath();
            XmlResourceParser parser = context.getResources()
                    .getXml(info.metaData.getInt("android.support.FILE_PROVIDER_PATHS"));
            for (int type = parser.next(); type != XmlResourceParser.END_DOCUMENT; type = parser.next()) {
                File root = type == XmlResourceParser.START_TAG ? rootOf(context, parser.getName()) : null;
                if (root == null) {
                    continue;
                }
                String rootPath = new File(root, parser.getAttributeValue(null, "path")).getCanonicalPath();
                // Returns the first matching root in XML order, while androidx's FileProvider
                // picks the root with the longest matching path.
                if (path.startsWith(rootPath + File.separator)) {
                    return new Uri.Builder().scheme("content").authority(authority)
                            .appendPath(parser.getAttributeValue(null, "name"))
                            .appendEncodedPath(Uri.encode(path.substring(rootPath.length() + 1), "/"))
                            .build();
                }
            }
        } catch (IOException | org.xmlpull.v1.XmlPullParserException e) {
            throw new IllegalArgumentException("Failed to resolve " + file, e);
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + file);
    }

    private static File rootOf(Context context, String tag) {
        switch (tag) {
            case "external-path":
                return Environment.getExternalStorageDirectory();
            case "files-path":
                return context.getFilesDir();
            case "cache-path":
                return context.getCacheDir();
            case "external-files-path":
                return context.getExternalFilesDir(null);
            default:
                // Tags other than these four are skipped here; androidx also knows
                // external-cache-path and external-media-path.
                return null;
        }
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // query and getType give null in this stub, whereas androidx answers a file's display
        // name, size and MIME type.
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
