/*
 * Holds a car's mileage statistics: a total mileage, the car id, the machine name and a list of
 * per-period entries, each a mileage with its statistics time.
 */
package com.valrevan.immediateposition.data.entity.motorcade;

import java.util.List;

public class CarMileageStatisticsData {
    /**
     * A boxed Integer, so the total stays null until set, which is distinct from zero.
     */
    private Integer allMileage;
    private Long carId;
    private String machineName;
    private List<MileageStatisticsDTO> mileageStatistics;

    public Integer getAllMileage() {
        return allMileage;
    }

    public Long getCarId() {
        return carId;
    }

    public String getMachineName() {
        return machineName;
    }

    public List<MileageStatisticsDTO> getMileageStatistics() {
        return mileageStatistics;
    }

    public void setAllMileage(Integer allMileage) {
        this.allMileage = allMileage;
    }

    public void setCarId(Long carId) {
        this.carId = carId;
    }

    public void setMachineName(String machineName) {
        this.machineName = machineName;
    }

    public void setMileageStatistics(List<MileageStatisticsDTO> mileageStatistics) {
        this.mileageStatistics = mileageStatistics;
    }

    /**
     * A non-static inner class, so each entry keeps a reference to an enclosing
     * CarMileageStatisticsData, and plain Java code can create one only through an instance of
     * that class.
     */
    public class MileageStatisticsDTO {
        private Integer mileage;
        private String statisticsTime;

        public Integer getMileage() {
            return mileage;
        }

        public String getStatisticsTime() {
            return statisticsTime;
        }

        public void setMileage(Integer mileage) {
            this.mileage = mileage;
        }

        public void setStatisticsTime(String statisticsTime) {
            this.statisticsTime = statisticsTime;
        }
    }
}
