/*
 * Persists credentials in the record store "passwords", one record per credential. Each record
 * holds name and password joined by '^', passed through AppUtils.encrypt and written with
 * writeUTF. Reads reverse this with readUTF and AppUtils.decrypt and split at the first '^'.
 * Records are matched only by name: findRecordId returns the first record whose name matches, and
 * deletePassword and updatePassword act on that id. Every method opens the store itself and closes
 * it with AppUtils.closeStore.
 */
package com.belmero.pathogen;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class PasswordStore {

    public static boolean savePassword(Credential p) {

        RecordStore rMS = null;
        DataOutputStream os = null;
        String dataToSave = p.name + '^' + p.password;

        /* encrypt the data */
        dataToSave = AppUtils.encrypt(dataToSave);

        try {
            // Passing true creates the store on the first save; the other methods open with false
            // and so fail until something was saved.
            rMS = RecordStore.openRecordStore("passwords", true);

            ByteArrayOutputStream baOs = new ByteArrayOutputStream();
            os = new DataOutputStream(baOs);
            try {
                os.writeUTF(dataToSave);
            } catch (IOException e) {
                return false;
            }
            byte[] data = baOs.toByteArray();
            // addRecord appends a new record, so saving an existing name leaves two records with
            // that name.
            rMS.addRecord(data, 0, data.length);
            return true;
        } catch (RecordStoreException e) {
            return false;
        } finally {
            AppUtils.closeStore(rMS);
            if (os != null) {
                try {
                    os.flush();
                    os.close();
                } catch (IOException ioe) {
                }
            }
        }
    }

    public static void deletePassword(Credential p) {
        int recordId = -1;
        // Only the first record found with this name is deleted; when none matches, nothing
        // happens.
        if ((recordId = findRecordId(p.name)) != -1) {
            AppUtils.deleteRecord("passwords", recordId);
        }
    }

    public static Credential[] loadPasswords() {

        RecordStore rMS = null;
        DataInputStream is = null;

        Credential[] passwords = null;
        int passwordCount = 0;
        try {
            rMS = RecordStore.openRecordStore("passwords", false);
            int numRecords = rMS.getNumRecords();

            // One slot per record; a record whose readUTF fails leaves its slot null, so callers
            // may see null entries at the end.
            passwords = new Credential[numRecords];

            RecordEnumeration re = rMS.enumerateRecords(null, null, false);

            while (re.hasNextElement()) {
                int nextRecordId = re.nextRecordId();
                ByteArrayInputStream bais = new ByteArrayInputStream(rMS.getRecord(nextRecordId));
                is = new DataInputStream(bais);
                try {
                    String strData = AppUtils.decrypt(is.readUTF());
                    String name = strData.substring(0, strData.indexOf('^'));
                    String password = strData.substring(strData.indexOf('^') + 1);
                    Credential p = new Credential(name, password);
                    passwords[passwordCount++] = p;
                } catch (IOException e) {
                }

            }
            re.destroy();

        } catch (RecordStoreException e) {
            // A missing store makes openRecordStore throw, so the result is null, not an empty
            // array.
            passwords = null;
        } finally {
            AppUtils.closeStore(rMS);
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioe) {
                }
            }
        }
        return passwords;
    }

    /**
     * Renames a credential by saving a new record with the new name and the stored password, then
     * deleting the old record. Saving first means a failed save leaves the old record in place.
     * When no record has the old name, nothing changes and true is returned.
     */
    public final boolean updatePassword(Credential old, String newPasswordName) {
        int recordId;
        if ((recordId = findRecordId(old.name)) != -1) {
            RecordStore rMS = null;
            try {
                rMS = RecordStore.openRecordStore("passwords", false);
                DataInputStream dis = new DataInputStream(new ByteArrayInputStream(rMS.getRecord(recordId)));
                String dataFromLoad = AppUtils.decrypt(dis.readUTF());
                // The password comes from the stored record, not from old, so the saved value is
                // kept.
                String password = dataFromLoad.substring(dataFromLoad.indexOf('^') + 1);
                boolean saved;
                if (saved = savePassword(new Credential(newPasswordName, password))) {
                    deletePassword(old);
                }
                return saved;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                AppUtils.closeStore(rMS);
            }
        }
        return true;
    }

    private static int findRecordId(String search) {
        RecordStore rMS = null;
        DataInputStream is = null;
        RecordEnumeration re = null;
        int recordId = -1;
        try {
            rMS = RecordStore.openRecordStore("passwords", false);
            re = rMS.enumerateRecords(null, null, false);

            while (re.hasNextElement()) {
                recordId = re.nextRecordId();
                ByteArrayInputStream bais = new ByteArrayInputStream(rMS.getRecord(recordId));
                is = new DataInputStream(bais);
                try {
                    String dataFromBytes = AppUtils.decrypt(is.readUTF());
                    // Records that decrypt to null are skipped and the search goes on.
                    if (dataFromBytes == null) {
                        continue;
                    }
                    String name = dataFromBytes.substring(0, dataFromBytes.indexOf('^'));
                    // A compareTo result of 0 means an exact, case-sensitive match.
                    if (name.compareTo(search) == 0) {
                        return recordId;
                    }
                } catch (IOException e) {
                    // A read failure ends the whole search as not found, even when a later record
                    // would match.
                    return -1;
                }
            }
            /* no record carries the searched name */
            recordId = -1;
        } catch (RecordStoreException e) {
            recordId = -1;
        } finally {
            // This also runs on the early return, so the enumeration and the store are released on
            // every path.
            if (re != null) {
                re.destroy();
            }
            AppUtils.closeStore(rMS);
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ioe) {
                }
            }
        }
        return recordId;
    }
}
