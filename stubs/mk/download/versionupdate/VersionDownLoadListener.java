/* Stand-in for the maker's download module (mk.download, not here): the steps of a version download. */
package mk.download.versionupdate;

public interface VersionDownLoadListener {
  void downloadStart();

  void downloadProgress(long current, long total);

  void downloadSuccess(String path);

  void downloadFailed();

  void downloadCancel();
}
