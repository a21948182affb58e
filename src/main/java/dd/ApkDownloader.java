package dd;

/**
 * 同 download.ApkDownloader
 */
public class ApkDownloader extends download.ApkDownloader {
}
