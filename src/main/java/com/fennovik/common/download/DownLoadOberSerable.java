/*
 * Runs one HTTP download when subscribed and reports progress through the emitter. It executes the
 * prepared Call, may rename the target from the Content-Disposition header, and checks whether a
 * recorded complete file still matches the server. It then writes the body into the file at the
 * stored offset. After every chunk the shared DownLoadEntity is updated, saved in ObjectPrefs
 * under its URL and emitted, and DownLoader turns that into progress or a restart.
 */
package com.fennovik.common.download;

import c.p.b.b.ObjectPrefs;
import c.p.b.d.DebugLog;
import c.p.b.i.CloseUtil;
import c.p.b.i.TextChecks;
import com.fennovik.android.phone.utils.MD5;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import okhttp3.Call;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.URLDecoder;

public class DownLoadOberSerable implements ObservableOnSubscribe<DownLoadEntity> {

    public Call call;
    public DownLoadEntity entity;

    public DownLoadOberSerable(Call call, DownLoadEntity entity) {
        this.call = call;
        this.entity = entity;
    }

    @Override
    public void subscribe(ObservableEmitter<DownLoadEntity> mSubscriber) throws Exception {
        // Local copies of the recorded state; contentLength is 0 for a first download.
        long contentLength = entity.getContentLength();
        long downloadLength = entity.getDownloadLength();
        // Blocks the calling thread; DownLoader subscribes on the io scheduler.
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.close();
            mSubscriber.onError(new IOException("Unexpected response code " + response.code()));
            return;
        }

        InputStream is = null;
        RandomAccessFile file = null;
        File saveFile = null;
        try {
            is = response.body().byteStream();
            long responseLength = response.body().contentLength();
            DebugLog.log("DownLoader","downloadLength  : " + downloadLength + "  contentLength  : " + contentLength + "    bodyLength  : " + responseLength);
            DebugLog.log("DownLoader","downloadLength == contentLength -bodyLength : " + ((downloadLength == contentLength -responseLength)));

            DebugLog.log("DownLoader", "最开始的文件匹配的路径 :" + entity.getSavePath());
            saveFile = new File(entity.getSavePath());

            //如果服务器返回了文件名， 则给文件改为和服务器一样的名字
            try {
                String name  = getHeaderFileName(response);

                // A blank or unreadable header name keeps the original save path.
                if(!TextChecks.isBlank(name)){//文件名为空时不修改文件名称
                    String parent = saveFile.getParentFile().toString();
                    saveFile =new File(parent + File.separator + name);
                    entity.setSavePath(saveFile.toString());
                }
                DebugLog.log("DownLoader", "获取头部之后的文件路径 :" + saveFile.toString());

            }catch (Exception e){
                e.printStackTrace();
            }

            //如果创建文件路径不存在，则创建， 否则会报错 FileNotFoundException
            isExistDir(saveFile.getParentFile());

            //本地已有与记录大小一致的文件时, 判断服务器上的文件是否已更新
            if (contentLength != 0 && saveFile.exists() && contentLength == saveFile.length()) {


                // Example: recorded and on-disk size 2000, downloadLength 1500, and a ranged reply
                // of 500 passes, since 500 + 1500 = 2000; a reply of 800 means the server file
                // changed.
                if (contentLength != responseLength + downloadLength) {
                    DebugLog.log("DownLoader", "文件名相同 , 但是文件大小不一致 ,服务器重新更新了文件,则删除旧文件重新下载");
                    // reload makes DownLoader cancel this call and start again from byte 0; the
                    // old file is deleted so the stored record is not reused.
                    entity.reload = true;
                    saveFile.delete();
                    mSubscriber.onNext(entity);
                    CloseUtil.closeQuietly(is, response);

                    return;
                }

                if (downloadLength == contentLength) {
                    DebugLog.log("DownLoader", "如果文件大小相同, 且与头部数据大小一致 ,则不用重复下载");
                    mSubscriber.onComplete();
                }
            }else if ( contentLength == 0 && saveFile.exists()){
                //下载路径不一致 , 但是或得到的文件名字一样 , 重新更改下名字使用下载路径的MD5值
                DebugLog.log("DownLoader", "下载路径不一致 , 但是或得到的文件名字一样 , 重新更改下名字使用下载路径的MD5值");
                // Example: a save path ending in app.apk becomes the MD5 of the URL plus .apk,
                // keeping the extension after the last dot of the save path.
                String url = entity.getSavePath();
                String ff = MD5.getInstance().getMD5(entity.getUrl());
                String s = url.substring(url.lastIndexOf("."));
                saveFile =new File(saveFile.getParentFile().toString() + File.separator + ff + s);
                entity.setSavePath(saveFile.getPath());
            }

            // First download: the recorded size is 0, so the body length becomes the total used
            // for progress.
            contentLength = contentLength == 0 ? responseLength : contentLength;
            entity.setContentLength(contentLength);
            // Mode rwd writes each chunk's content synchronously to storage; seeking to
            // downloadLength appends after the bytes already on disk.
            file = new RandomAccessFile(saveFile, "rwd");
            file.seek(downloadLength);
            // 1024 << 1 gives a 2048-byte read buffer.
            byte[] buffer = new byte[1024 << 1];
            int length = -1;
            while ((length = is.read(buffer)) != -1) {
                file.write(buffer, 0, length);
                downloadLength += length;
                entity.setDownloadLength(downloadLength);
                // Saving after every chunk lets startDownLoad resume from this offset on a later
                // call.
                ObjectPrefs.getInstance().put(entity.getUrl(), entity);
                mSubscriber.onNext(entity);
            }
            mSubscriber.onComplete();
            return;
        } catch (Exception e) {
            mSubscriber.onError(e.getCause());
        } finally {
            CloseUtil.closeQuietly(is, file);
        }

    }

    /**
     * Pulls the file name from Content-Disposition: the regex takes the filename value, the part
     * before the last dot is URL-decoded and the extension kept, and File.getName drops any
     * directory parts. Example: filename="report%20v1.pdf" gives report v1.pdf. A missing header
     * or a name without a dot throws inside the try and yields an empty string, as do . and ..
     */
    private String getHeaderFileName(Response response) {
        try {
            String disposition = response.header("Content-Disposition");
            String fileName = disposition.replaceFirst("(?i)^.*filename=\"?([^\"]+)\"?.*$", "$1");
            //获取文件名后缀
            String s = fileName.substring(fileName.lastIndexOf("."));
            //命名为了中文的情况
            String decode = URLDecoder.decode(fileName.substring(0, fileName.lastIndexOf(".")), "UTF-8");
            String name = new File(decode + s).getName();
            if (".".equals(name) || "..".equals(name)) {
                return "";
            }
            return name;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 判断目录是否存在
     *
     * @param file 需要创建文件的路径
     */
    private void isExistDir(File file) {

        boolean mkdirs = file.mkdirs();
        if (!mkdirs) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
