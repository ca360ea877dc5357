/*
 * Public fields for one uploaded file: URL, resource id, file name and image path.
 */
package com.valrevan.immediateposition.data.entity.command;

public class FileUpload  {
    public String url;//下载地址
    public Long resourceId;//请求成功后的资源id
    public String fileName;
    public String imagePath;
}
