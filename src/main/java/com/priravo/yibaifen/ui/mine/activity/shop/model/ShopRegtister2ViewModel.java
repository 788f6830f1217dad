/*
 * Keeps the ordered list of document uploads and edits it. The constructor seeds three fixed
 * document slots and a trailing add entry, initWithShopInfo rebuilds the list from a submission's
 * stored images, and addNewUpload and removeUpload insert or drop extra documents. The lists it
 * builds keep the add entry with id -1 last, and addNewUpload relies on that when it inserts.
 * Extra documents get random ids from genId, and these always lie above the fixed slot ids.
 */
package com.priravo.yibaifen.ui.mine.activity.shop.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.priravo.yibaifen.R;
import com.priravo.yibaifen.common.MLog;
import com.priravo.yibaifen.model.ShopInfoSubmitVo;
import com.priravo.yibaifen.model.TShopImages;

import java.util.ArrayList;
import java.util.List;

public class ShopRegtister2ViewModel extends ViewModel {
    /**
     * Given a value in the constructor, so getValue is non-null when addNewUpload and removeUpload
     * read it.
     */
    public MutableLiveData<List<Upload>> uploadMutableLiveData = new MutableLiveData<>();

    /**
     * Has no value until initWithShopInfo stores the shop info it receives.
     */
    public MutableLiveData<ShopInfoSubmitVo> submitVoMutableLiveData = new MutableLiveData<>();

    public ShopRegtister2ViewModel() {
        List<Upload> list = new ArrayList<>();
        list.add(new Upload(Upload.IDENTITY_1_ID, "身份证正面", R.mipmap.shop_id1, ""));
        list.add(new Upload(Upload.IDENTITY_2_ID, "身份证反面", R.mipmap.shop_id2, ""));
        list.add(new Upload(Upload.LICENSE_ID, "营业执照", R.mipmap.shop_license, ""));
        // The "add more" entry always stays last with id -1
        list.add(new Upload(-1, "更多证件", R.mipmap.add_photo_2, ""));
        // setValue publishes at once, so the seeded list can be read before any observer attaches;
        // it must run on the main thread.
        uploadMutableLiveData.setValue(list);
    }

    public void initWithShopInfo(ShopInfoSubmitVo shopInfo) {
        submitVoMutableLiveData.setValue(shopInfo);
        List<TShopImages> images = shopInfo.getShopImages();
        // With no images, the seeded list stays as it is, but the shop info is still stored.
        if (images != null && images.size() > 0) {
            List<Upload> uploadList = new ArrayList<>();
            for (TShopImages img : images) {
                Upload upload;
                // Each image's type picks a fixed slot, and any other type becomes an extra entry
                // with a generated id. The order follows the image list, and fixed slots with no
                // image are left out; for example, a single image of type 2 gives the list
                // [license slot, add entry].
                if (img.getType() == Upload.IDENTITY_1_ID) {
                    upload = new Upload(Upload.IDENTITY_1_ID, "身份证正面", R.mipmap.shop_id1, "");
                } else if (img.getType() == Upload.IDENTITY_2_ID) {
                    upload = new Upload(Upload.IDENTITY_2_ID, "身份证反面", R.mipmap.shop_id2, "");
                } else if (img.getType() == Upload.LICENSE_ID) {
                    upload = new Upload(Upload.LICENSE_ID, "营业执照", R.mipmap.shop_license, "");
                } else {
                    upload = new Upload(genId(), "其他证件", R.mipmap.add_photo_2, "");
                }
                // These entries come from stored server images, so they are marked uploaded and
                // their preview loads from uploadPath.
                upload.setUploaded(true);
                upload.setUploadPath(img.getImage_path());
                uploadList.add(upload);
            }
            uploadList.add(new Upload(-1, "更多证件", R.mipmap.add_photo_2, ""));
            // Because postValue is asynchronous, a getValue call right after this may still return
            // the previous list until the post is delivered.
            uploadMutableLiveData.postValue(uploadList);
        }
    }

    public void addNewUpload(String imagePath) {
        // No default image is set; the row preview relies on the local path set next.
        Upload upload = new Upload(genId(), "其他证件", null, "");
        upload.setImagePath(imagePath);

        // Insert before the trailing "add more" entry
        List<Upload> uploadList = uploadMutableLiveData.getValue();
        // With the seeded list of four, the new entry goes to index 3 and the add entry moves to
        // index 4.
        uploadList.add(uploadList.size() - 1, upload);
        uploadMutableLiveData.postValue(uploadList);
    }

    /**
     * Builds a new list that keeps, in order, every entry whose id differs from the given one, so
     * all entries sharing that id are removed.
     */
    public void removeUpload(Upload upload) {
        List<Upload> uploadList = uploadMutableLiveData.getValue();
        List<Upload> newList = new ArrayList<>();
        for (Upload up : uploadList) {
            MLog.e("removeUpload ...." + up.getId());
            if (up.getId() != upload.getId()) {
                newList.add(up);
            }
        }

        uploadMutableLiveData.postValue(newList);
    }

    private int genId() {
        // Math.random() is in [0, 1), so the result falls between 100000 and 199999; for example,
        // 0.25 gives 1.25 × 100000 = 125000. That range is always at or above Upload.OTHER, which
        // makes these entries deletable in the row adapter.
        return (int) ((Math.random() + 1.0) * 1e5);
    }

}
