/*
 * Drives the edit screen's server calls and permission request, reporting each outcome to the
 * view. Every network call builds a BaseProgressObserver tied to the view and hands it to the
 * BaseReq singleton. Each observer passes the caller's flag back through loadSuccess, loadEmpty or
 * loadFail, so the view can tell which request finished. The combined file upload chains a second
 * upload from its success callback, so the view first receives a result under the caller's flag
 * and then one under flag 2.
 */
package com.raldeno.social.ui.act.videoreleaseedit;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.raldeno.social.api.BaseReq;
import com.raldeno.social.base.mvp.BaseModel;
import com.raldeno.social.base.mvp.BaseProgressObserver;
import com.raldeno.social.base.mvp.BaseProgressPresenter;
import com.raldeno.social.bean.content.ManuscriptdAddSuccessBean;
import com.raldeno.social.bean.file.FileBean;
import com.raldeno.social.bean.file.FileContentBean;
import com.raldeno.social.bean.file.FileFMBean;

import java.util.ArrayList;
import java.util.List;

public class VideoReleaseEditPresenter extends BaseProgressPresenter<VideoReleaseEditView> {

	public VideoReleaseEditPresenter(VideoReleaseEditView view) {

		super(view);
	}


	/**
	 * Passes the arguments to BaseReq in the same order, adding an empty string between fmfiles
	 * and fmmanager; the view gets no data back, only the flag.
	 */
	public  void  requestRelease(int flag,
								 String    title,
								 String    futitle,
								 String    describe,
								 String   cataloge,
								 String  quotecataloge,
								 String  small,
								 String  bigpicture,
								 String  threepictrue,
								 String  fabutime,
								 String  outtime,
								 String addres,
								 String  iswatermark,
								 String   hashtag,
								 String  role,
								 String ispush,
								 String extra1,
								 String extra2,
								 String extra3,
								 List<FileContentBean> contentfiles,
								 List<FileFMBean> fmfiles,
								 String fmmanager,
								 String fmeditor){
		BaseProgressObserver<BaseModel<ManuscriptdAddSuccessBean>> manuscriptobserver=new BaseProgressObserver<BaseModel<ManuscriptdAddSuccessBean>>(baseView) {
			// Progress is ignored for the release request, so the view gets no onProgress calls
			// from it.
			@Override
			public void onProgress(int progress) {

			}

			@Override
			public void onSuccess(BaseModel<ManuscriptdAddSuccessBean> baseModel) {
				// Success reports null rather than the returned bean, so the view learns only that
				// the flagged request finished.
				baseView.loadSuccess(null, flag);
			}

			@Override
			public void onEmpty(BaseModel baseModel) {
				baseView.loadEmpty(null, flag);
			}

			@Override
			public void onError(String e) {
				if (baseView != null) {
					baseView.loadFail(e, flag);
				}
			}
		};
		BaseReq.getInstance().requestRelease(manuscriptobserver,title,futitle,describe,cataloge,
				            quotecataloge,small,bigpicture,
				            threepictrue,fabutime,outtime,
				            addres,iswatermark,hashtag,
				            role,ispush,extra1,extra2,extra3,contentfiles,
				             fmfiles,"",fmmanager,fmeditor);
	}

	//先上传内容文件，成功后再上传 picfilesfm 中的文件
	public void requestUploadPicAndVideoFile(int flag,ArrayList<String> picfiles,ArrayList<String>  picfilesfm) {
		// Unlike the other observers here, this one forwards upload progress to the view; the
		// follow-up upload started from onSuccess reports none.
		BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
			@Override
			public void onProgress(int progress) {
				if (baseView != null) {
					baseView.onProgress(progress);
				}
			}
			@Override
			public void onSuccess(BaseModel<List<FileBean>> baseModel) {
				List<FileBean> filekey=baseModel.getData();
				// Delivers the content result before reading picfilesfm, so a null picfilesfm
				// throws only after the view already has the first result.
				baseView.loadSuccess(filekey, flag);
				// The second upload always reports with flag 2, whatever flag the first call used,
				// so the view must treat 2 as the cover upload result. It only starts after the
				// content upload succeeds, so a failed or empty first upload never uploads the
				// second list. With no new covers, flag 2 gets an empty result at once.
				if (picfilesfm.size() > 0) {
					// For example, flag 5 with one path in picfilesfm gives
					// loadSuccess(contentFiles, 5) now and later loadSuccess(files, 2),
					// loadEmpty(null, 2) or loadFail(e, 2) from this upload.
					requestUploadPicFile(2,picfilesfm);
				} else {
					baseView.loadSuccess(new ArrayList<FileBean>(), 2);
				}
			}
			@Override
			public void onEmpty(BaseModel baseModel) {
				baseView.loadEmpty(null, flag);
			}
			@Override
			public void onError(String e) {
				if (baseView != null) {
					baseView.loadFail(e, flag);
				}
			}
		};
		// Sends picfiles with "2" and "content" as the last two arguments; requestUploadPicFile
		// differs only in passing "1".
		BaseReq.getInstance().requestUploadProgressMoreFile(observer, picfiles,"2","content");
	}

	/**
	 * Uploads the given paths without progress reporting and reports the returned file list under
	 * flag; it also serves as the second step of requestUploadPicAndVideoFile.
	 */
	public void requestUploadPicFile(int flag,ArrayList<String> picfiles) {
		BaseProgressObserver<BaseModel<List<FileBean>>> observer = new BaseProgressObserver<BaseModel<List<FileBean>>>(baseView) {
			@Override
			public void onProgress(int progress) {

			}
			@Override
			public void onSuccess(BaseModel<List<FileBean>> baseModel) {
				List<FileBean> filekey=baseModel.getData();
				baseView.loadSuccess(filekey, flag);
			}
			@Override
			public void onEmpty(BaseModel baseModel) {
				baseView.loadEmpty(null, flag);
			}
			@Override
			public void onError(String e) {
				if (baseView != null) {
					baseView.loadFail(e, flag);
				}
			}
		};
		BaseReq.getInstance().requestUploadProgressMoreFile(observer, picfiles,"1","content");
	}


	/**
	 * CheckResult is suppressed because the Disposable returned by subscribe is not kept, so the
	 * request cannot be cancelled from here.
	 */
	@SuppressLint("CheckResult")
	public void startRequestLocationPermission(Activity activity) {
		//用数组持有，以便在回调中释放引用
		RxPermissions[] rxPermissions = {new RxPermissions(activity)};
		// RxPermissions combines the three permissions into one boolean that is true only when all
		// are granted, so a partial grant takes the refuse branch. Both branches report code 1.
		rxPermissions[0].request(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).subscribe(b -> {
			if (b) {
				baseView.dealAgreenPermission(1);
				rxPermissions[0]=null;
			} else {
				baseView.dealRefusePermission(1);
			}
		});

	}
}
