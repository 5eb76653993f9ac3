/*
 * Estimates an AMR recording's length by walking its frames. Each frame's first byte selects a
 * size from packedSize, the walk jumps past that frame, and the frame count times 20 gives
 * milliseconds. getAmrDuration divides that by 1000 for whole seconds, so under 1000 ms gives 0.
 */
package com.calderen.utils;

import com.calderen.toc.lib.base.utils.CalderenLog;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

public class GetAmrDuration {
    private static final String TAG = GetAmrDuration.class.getSimpleName();
    //得到录音时间 s为单位
    public static int getAmrDuration(File file) {
        long duration = getAmrDurationMillis(file);
        if(duration == 0){
            return 0;
        }
        return (int)(duration/1000);
    }

    //得到录音时间 毫秒为单位
    public static long getAmrDurationMillis(File file) {
        long duration = -1;
        int[] packedSize = { 12, 13, 15, 17, 19, 20, 26, 31, 5, 0, 0, 0, 0, 0, 0, 0 };
        RandomAccessFile randomAccessFile = null;
        try {
            randomAccessFile = new RandomAccessFile(file, "r");
            long length = file.length();//文件的长度
            // Skips the first 6 bytes before reading frames.
            int pos = 6;//设置初始位置
            int frameCount = 0;//初始帧数
            int packedPos = -1;
            byte[] datas = new byte[1];//初始数据值
            while (pos <= length) {
                randomAccessFile.seek(pos);
                if (randomAccessFile.read(datas, 0, 1) != 1) {
                    // Reached when pos lands exactly on the file end.
                    break;
                }
                // Bits 3 to 6 of the byte give an index from 0 to 15, which stays inside the table
                // even for negative bytes. For example, 0x3C gives 7, so pos advances 31 + 1
                // bytes.
                packedPos = (datas[0] >> 3) & 0x0F;
                pos += packedSize[packedPos] + 1;
                frameCount++;
            }
            //帧数*20
            duration = frameCount * 20;
            randomAccessFile.close();
        } catch (IOException e) {
            if(randomAccessFile != null){
                try {
                    randomAccessFile.close();
                } catch (IOException closeException) {

                }
            }
            // A missing or unreadable file yields 0, so getAmrDuration also reports 0.
            return 0;
        }
        CalderenLog.d(TAG, "duration : " + duration);
        return duration;
    }

}
