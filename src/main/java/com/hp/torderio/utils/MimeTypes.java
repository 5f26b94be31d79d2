/*
 * Maps the text after a file name's last dot to a MIME type string using one fixed switch table.
 * Both methods share that table and differ only when nothing matches: getMimeType returns an empty
 * string, while getMimeTypeFromPath keeps "image/jpeg", and it also does so for an empty path.
 */
package com.hp.torderio.utils;

import java.io.File;

public class MimeTypes {

    /**
     * 根据文件名后缀返回mimeType
     */
    public static String getMimeType(File file) {
        // Only the name is used, not the file's contents. If the name has no dot, lastIndexOf
        // gives -1 and +1 gives 0, so the whole name is compared; for example, "README" matches no
        // case.
        String suffix = file.getName();
        String type = "image/jpeg";
        suffix = suffix.substring(suffix.lastIndexOf(".") + 1);
        // Matching is case-sensitive: "gif" and "GIF" both give image/gif, but "PNG" or "JPG" fall
        // to the default.
        switch (suffix) {
            case "m4a":
            case "mp3":
                type = "audio/x-mpeg";
                break;
            case "wmv":
                type = "audio/x-ms-wmv";
                break;
            case "wav":
                type = "audio/x-wav";
                break;
            case "mp4":
            case "mpg4":
                type = "video/mp4";
                break;
            case "GIF":
            case "gif":
                type = "image/gif";
                break;
            case "png":
                type = "image/png";
                break;
            case "jpg":
            case "jpeg":
                type = "image/jpeg";
                break;
            case "txt":
                type = "text/plain";
                break;
            case "3gp":
                type = "video/3gpp";
                break;
            case "mov":
                type = "video/quicktime";
                break;
            default:
                // This overwrites the "image/jpeg" start value, so an unknown suffix such as "pdf"
                // yields "" rather than a JPEG type.
                type = "";
        }
        return type;

    }

    /**
     * 根据路径后缀返回mimeType，未匹配时返回image/jpeg
     */
    public static String getMimeTypeFromPath(String path) {
        String suffix = path;
        String type = "image/jpeg";
        // An empty path skips the switch and returns "image/jpeg". A path such as "a/b.mp4" yields
        // the suffix "mp4" and so video/mp4.
        if (!suffix.isEmpty()) {
            suffix = suffix.substring(suffix.lastIndexOf(".") + 1);
            switch (suffix) {
                case "m4a":
                case "mp3":
                    type = "audio/x-mpeg";
                    break;
                case "wmv":
                    type = "audio/x-ms-wmv";
                    break;
                case "wav":
                    type = "audio/x-wav";
                    break;
                case "mp4":
                case "mpg4":
                    type = "video/mp4";
                    break;
                case "GIF":
                case "gif":
                    type = "image/gif";
                    break;
                case "png":
                    type = "image/png";
                    break;
                case "jpg":
                case "jpeg":
                    type = "image/jpeg";
                    break;
                case "txt":
                    type = "text/plain";
                    break;
                case "3gp":
                    type = "video/3gpp";
                    break;
                case "mov":
                    type = "video/quicktime";
                    break;
                default:
                    // 未匹配到合适的文件类型
                    break;
            }
        }
        return type;
    }
}
